package clicktext

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.task.call

object ClickableTexts {
    /** foundation's `ClickableText`: [onClick] gets the offset tapped. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @JvmStatic
    fun clickableText(
        text: AnnotatedString, modifier: Modifier, style: TextStyle, softWrap: Boolean, overflow: Int, maxLines: Int,
        onTextLayout: Function1<*, *>?, onClick: Function1<*, *>, composer: Composer, changed: Int,
    ) = composer.call {
        ClickableText(
            text, modifier, style, softWrap || maxLines == 0, if (overflow == 0) TextOverflow.Clip else TextOverflow.Ellipsis,
            if (maxLines == 0) Int.MAX_VALUE else maxLines, onTextLayout as ((TextLayoutResult) -> Unit)? ?: {}, onClick as (Int) -> Unit,
        )
    }
}
