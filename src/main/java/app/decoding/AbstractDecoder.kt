package app.decoding

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.task.call
import app.ui.PaddedLambda
import com.google.android.gms.internal.measurement.asBlock

/** The app's composables that R8 merged under this name. */
object AbstractDecoder {
    /**
     * A panel's title, the text of [textRes] (lowered; it restarts through [PaddedLambda]); the
     * modifier is [Modifier] when bit 2 of [defaults] is set. `common.SectionTitle` is its other name.
     */
    @JvmStatic
    fun TextLabel(textRes: Int, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val restart = composer.startRestartGroup(-1823406129)
        val labelModifier = if ((defaults and 2) != 0 || modifier == null) Modifier else modifier
        restart.call {
            Text(
                text = stringResource(textRes),
                modifier = labelModifier,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        restart.endRestartGroup()?.updateScope(PaddedLambda(textRes, labelModifier, changed, defaults).asBlock())
    }
}
