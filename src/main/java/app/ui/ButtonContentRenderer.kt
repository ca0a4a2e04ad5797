package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnorio.fakegps.R

/** The button contents that the holders (`ButtonLambdaHolder`, `DividerLambdaHolder`, `TextLambdaHolder`) wrap; each says what its name says. */
object ButtonContentRenderer {
    /** A button's box; no file says what it holds. */
    @JvmField
    val BoxContent: @Composable () -> Unit = { Box(Modifier.size(24.dp)) }

    /** The rewarded ad's button: "Watch an ad to unlock". */
    @JvmField
    val OutlinedButtonAds: @Composable () -> Unit = { Text(stringResource(R.string.dialog_joystick_overlaps_unlock_btn_watch_ad)) }

    /** The navigation tab's button: "Choose an itinerary". */
    @JvmField
    val TextButtonItinerary: @Composable () -> Unit = { Text(stringResource(R.string.map_select_itinerary)) }

    /** A create button: "Create". */
    @JvmField
    val TextButtonCreate: @Composable () -> Unit = { Text(stringResource(R.string.create)) }
}
