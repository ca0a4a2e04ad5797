package actions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.reset.ResetGpsEvent
import app.reset.ShowResetDialog

/**
 * The reset-GPS button: while the fake location is still active it asks to stop it first;
 * otherwise it starts the reset, confirmed when the location permission is granted.
 */
class ResetGpsAction(
    private val context: Context, private val onEvent: (Any?) -> Unit, private val isFakeGpsActive: Boolean
) : () -> Unit {
    override fun invoke() {
        if (isFakeGpsActive) {
            onEvent(ShowResetDialog)
        } else {
            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            onEvent(ResetGpsEvent(granted == PackageManager.PERMISSION_GRANTED))
        }
    }
}
