/*
 * Turns a kind number from 0 to 6 into one fixed Text. Any value outside 0 to 5 falls to the
 * see_premium label. The companion creates one instance per text and a composable lambda of each,
 * so callers reuse a shared label either through its Content or through its lambda.
 */
package app.favorites

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.task.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalnorio.fakegps.R

/** Shared text contents for list items, buttons and the dialog error hint. */
internal class FavoriteTextLambda(
    private val kind: Int,
) {

    @Composable
    fun Content() {
        // Only the empty-list message and the error hint have their own layout and style. The
        // other texts use plain Text, so they take their style from the surrounding button or
        // container.
        when (kind) {
            // The empty-list message fills the row with 16dp horizontal and 12dp vertical padding
            // in the small body style.
            0 -> Text(
                text = stringResource(R.string.favorites_empty_list),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.bodySmall,
            )
            1 -> Text(stringResource(R.string.paywall_premium))
            // The error hint uses the error color, is aligned to the end and has 16dp side
            // padding, placing it under the dialog's name field.
            2 -> Text(
                text = stringResource(R.string.favorite_create_dialog_hint_error),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyMedium,
            )
            3 -> Text(stringResource(R.string.create))
            4 -> Text(stringResource(R.string.cancel))
            5 -> Text(stringResource(R.string.delete))
            else -> Text(stringResource(R.string.see_premium))
        }
    }

    /** [Content] as a composable lambda in a scope (a column's text, a button's label), which it does not use. */
    private fun lambda(): (Any?, Composer, Int) -> Unit = { _, composer, _ -> composer.call { Content() } }

    /**
     * kind never changes after construction, so a single instance per text serves every caller.
     */
    companion object {
        val emptyListText = FavoriteTextLambda(0)
        val premiumText = FavoriteTextLambda(1)
        val hintErrorText = FavoriteTextLambda(2)
        val createText = FavoriteTextLambda(3)
        val cancelText = FavoriteTextLambda(4)
        val deleteText = FavoriteTextLambda(5)
        val seePremiumText = FavoriteTextLambda(6)

        // The same texts as the composable lambdas the ComposableSingletons holders wrap.
        @JvmField val LeadingContent = emptyListText.lambda()
        /**
         * Each lambda is built once when the companion initializes. It ignores its scope and int
         * arguments and only draws its instance's Content.
         */
        @JvmField val TrailingContent = premiumText.lambda()
        @JvmField val ErrorText = hintErrorText.lambda()
        @JvmField val CreateButton = createText.lambda()
        @JvmField val CancelButton = cancelText.lambda()
        @JvmField val DeleteButton = deleteText.lambda()
        @JvmField val SeePremiumButton = seePremiumText.lambda()
    }
}
