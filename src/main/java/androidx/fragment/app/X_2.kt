package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * androidx.activity's result contracts, which R8 merged into one class chosen by [kind]: 1 asks
 * for several permissions (the walkthrough's location step: its answer is a map of grants), 2 for
 * one (its notification step), 4 starts an intent sender (Play's update flow) for its result.
 */
@Suppress("UNCHECKED_CAST")
class X_2<I, O>(kind: Int) : ActivityResultContract<I, O>() {
    private val contract = when (kind) {
        1 -> ActivityResultContracts.RequestMultiplePermissions()
        2 -> ActivityResultContracts.RequestPermission()
        4 -> ActivityResultContracts.StartIntentSenderForResult()
        else -> throw IllegalArgumentException("No result contract of kind $kind")
    } as ActivityResultContract<I, O>

    override fun createIntent(context: Context, input: I): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): O = contract.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: I) = contract.getSynchronousResult(context, input)
}
