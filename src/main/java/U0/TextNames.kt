package U0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

// compose-ui-text's annotated strings under the names R8 gave them (colours and text units travel
// as their packed Long).

typealias g_2 = AnnotatedString
typealias e_2<T> = AnnotatedString.Range<T>
typealias D_2 = SpanStyle

/** The string's text. */
val AnnotatedString.b: String get() = text

/** A range of [item] from [start] to [end]. */
fun <T> e_2(start: Int, end: Int, item: T): AnnotatedString.Range<T> = AnnotatedString.Range(item, start, end)

/** A span style from its parts, its colours and sizes packed. */
fun D_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: Any?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?,
): SpanStyle = SpanStyle(
    color = Color(color.toULong()), fontSize = TextUnit(fontSize), fontWeight = fontWeight, fontStyle = fontStyle,
    fontSynthesis = fontSynthesis, fontFeatureSettings = fontFeatureSettings, letterSpacing = TextUnit(letterSpacing),
    baselineShift = baselineShift, textGeometricTransform = textGeometricTransform, background = Color(background.toULong()),
    textDecoration = textDecoration, shadow = shadow,
)
