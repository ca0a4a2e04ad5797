/*
 * Compose button slots that show the localized create-route label and OK label in dialog buttons.
 */
package app.route

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.support.AppUtils
import com.zalnorio.fakegps.R

val DialogButtonContent: @Composable RowScope.() -> Unit = {
    Text(AppUtils.getStringResource(R.string.itinerary_polyline_button_create))
}

val OkButtonContent: @Composable RowScope.() -> Unit = {
    Text(AppUtils.getStringResource(R.string.ok))
}
