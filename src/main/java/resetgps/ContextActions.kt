package resetgps

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/** The settings rows that only need a context: 3 writes an email, 4 opens the store page to rate the app. */
class ContextActions(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val intent = if (kind == 3) {
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        }
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.w("ContextActions", "No app handles $intent", e)
        }
    }
}
