package app.ui.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zalnorio.fakegps.features.common.data.model.Location

// Members of AppUtils that other files import as top-level functions.

/** [AppUtils.getStringResource], for composables. */
@Composable
fun getStringResource(id: Int): String = stringResource(id)

/** A settings section title ([AppUtils.SettingSectionTitle]) showing this text. */
@Composable
fun String.settingsHeader(modifier: Modifier? = null) =
    AppUtils.SettingSectionTitle(this, modifier, currentComposer, 0, if (modifier == null) 2 else 0)

/** [AppUtils.haversineDistance]: the great-circle distance in kilometres. */
fun haversineDistance(p1: Location, p2: Location): Double = AppUtils.haversineDistance(p1, p2)
