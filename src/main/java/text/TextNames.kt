package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.SpanStyle as ComposeSpanStyle
import androidx.compose.ui.text.TextMeasurer as ComposeTextMeasurer
import androidx.compose.ui.text.TextStyle as ComposeTextStyle

/** Compose's text style. */
typealias TextStyle = ComposeTextStyle

/** A measured text's layout. */
typealias TextLayout = TextLayoutResult

/** A link to [url]. */
typealias UrlLink = LinkAnnotation.Url

/** A span style with a colour; the other parameters keep their defaults ([defaults] is their mask). */
@Suppress("UNUSED_PARAMETER")
fun SpanStyle(
    color: Color, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?, fontFeatureSettings: String?,
    letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?,
    shadow: Any?, defaults: Int,
) = ComposeSpanStyle(color = color)

/** A text style with a colour, a letter spacing and a weight; the others keep their defaults. */
@Suppress("UNUSED_PARAMETER")
fun TextStyle(color: Long, letterSpacing: Long, fontWeight: FontWeight?, fontSize: Long, textAlign: Int, lineHeight: Long, defaults: Int) =
    ComposeTextStyle(color = Color(color.toULong()), letterSpacing = TextUnit(letterSpacing), fontWeight = fontWeight)

object TextMeasurer {
    @JvmStatic
    fun measure(measurer: ComposeTextMeasurer, text: String, style: ComposeTextStyle): TextLayoutResult = measurer.measure(text, style)
}

/** An annotation's range opened at [start]: the link it carries. */
class Range(@JvmField val link: LinkAnnotation, @JvmField val start: Int, end: Int, defaults: Int)

/**
 * AnnotatedString's builder as R8 inlined it: its text to append to, its style pushes and pops,
 * and its annotation list, where an added link range opens, at the current end, a "policy"
 * string annotation holding the link's URL: the text's click handler (as `EffectCallback` 1
 * reads it) acts on it, where a link annotation would open the URL itself and take the tap.
 */
class AnnotatedBuilder {
    private val builder = AnnotatedString.Builder()

    inner class Text {
        val length: Int get() = builder.length

        fun append(text: String) {
            builder.append(text)
        }
    }

    inner class Annotations {
        fun add(range: Range) {
            builder.pushStringAnnotation("policy", (range.link as LinkAnnotation.Url).url)
        }
    }

    /** The open annotations: the builder keeps them itself. */
    inner class AnnotationStack {
        fun add(range: Range) = Unit
    }

    @JvmField
    val text = Text()

    @JvmField
    val annotations = Annotations()

    @JvmField
    val annotationStack = AnnotationStack()

    fun pushStyle(style: ComposeSpanStyle): Int = builder.pushStyle(style)

    fun pop(index: Int) = builder.pop(index)

    fun pop() = builder.pop()

    fun toAnnotatedString(): AnnotatedString = builder.toAnnotatedString()
}
