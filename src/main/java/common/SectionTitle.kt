/*
 * Small Compose helpers: a section title and a click modifier that shows no ripple.
 */
package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.decoding.AbstractDecoder

/** A panel's title: [AbstractDecoder.TextLabel], which restarts through `app.ui.PaddedLambda`. */
@Composable
fun SectionTitle(title: Int, modifier: Modifier) = AbstractDecoder.TextLabel(title, modifier, currentComposer, 0, 0)

/** A click without a ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed is needed because remember must run inside composition; the null indication is what
    // removes the ripple.
    clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
}
