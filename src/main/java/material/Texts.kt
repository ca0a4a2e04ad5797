/*
 * Passes lowered calls through to Material 3 `Text` inside `composer.call`. Each optional
 * parameter is either the value passed in or, when its bit in `defaults` is set, `Text`'s own
 * default. Font size, letter spacing and line height are rebuilt from packed Longs into TextUnits,
 * and overflow is rebuilt from its Int. Slots 6 and 15 always get null.
 */
package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.task.call

/**
 * Material 3 `Text` as lowered code calls it: TextUnits travel as their packed Long, and a set
 * bit of [defaults] (numbered as in `Text`'s own parameter list) keeps that parameter's default.
 */
object Texts {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        defaults: Int
    ) = composer.call {
        // `and` binds tighter than `!=`, so this tests `(defaults and (1 shl bit)) != 0`. For
        // example, `defaults = 8` sets bit 3, so fontSize becomes Unspecified whatever Long
        // arrives.
        fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
        // A null modifier or style also falls back to its default without its bit being set. The
        // other nullable parameters pass null straight through.
        Text(
            text,
            if (isDefault(1) || modifier == null) Modifier else modifier,
            if (isDefault(2)) Color.Unspecified else color,
            if (isDefault(3)) TextUnit.Unspecified else TextUnit(fontSize),
            if (isDefault(4)) null else fontStyle,
            if (isDefault(5)) null else fontWeight,
            null,
            if (isDefault(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
            if (isDefault(8)) null else textDecoration,
            if (isDefault(9)) null else textAlign,
            if (isDefault(10)) TextUnit.Unspecified else TextUnit(lineHeight),
            if (isDefault(11)) TextOverflow.Clip else TextOverflow(overflow),
            if (isDefault(12)) true else softWrap,
            if (isDefault(13)) Int.MAX_VALUE else maxLines,
            if (isDefault(14)) 1 else minLines,
            null,
            if (isDefault(16) || style == null) LocalTextStyle.current else style,
        )
    }
}
