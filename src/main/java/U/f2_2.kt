package U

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
import androidx.compose.ui.unit.TextUnit.Companion.Unspecified
import app.task.call

/**
 * Material 3's Text, as lowered code calls it: colours and text units travel as packed values, and
 * R8 dropped the font family and the layout callback (always left at their defaults), whose bits
 * [defaults] still holds (6 and 15). A set bit means the argument in that place is the default.
 */
object f2_2 {
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        composer.call {
            Text(
                text,
                if (default(1)) Modifier else modifier ?: Modifier,
                if (default(2)) Color.Unspecified else Color(color.toULong()),
                if (default(3)) Unspecified else TextUnit(fontSize),
                if (default(4)) null else fontStyle,
                if (default(5)) null else fontWeight,
                null,
                if (default(7)) Unspecified else TextUnit(letterSpacing),
                if (default(8)) null else textDecoration,
                if (default(9)) null else textAlign,
                if (default(10)) Unspecified else TextUnit(lineHeight),
                if (default(11)) TextOverflow.Clip else TextOverflow(overflow),
                if (default(12)) true else softWrap,
                if (default(13)) Int.MAX_VALUE else maxLines,
                if (default(14)) 1 else minLines,
                null,
                if (default(16) || style == null) androidx.compose.material3.LocalTextStyle.current else style,
            )
        }
    }
}
