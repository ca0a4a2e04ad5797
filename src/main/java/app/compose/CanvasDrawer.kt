/*
 * Draws a filled circle, outlines it with strokeColor, then measures text with textLayouter and
 * paints it centred in the circle. invoke receives the DrawScope untyped because the class is a
 * plain Function1 callback. Offsets and sizes travel as Longs packing two 32-bit values: the high
 * half is x or width and the low half is y or height. layoutResult is used only to centre the
 * text, which is measured again against the space to the right of and below its top-left corner.
 */
package app.compose

import canvas.CanvasState
import drawing.DrawContext
import drawscope.DrawScope
import drawscope.Stroke
import geometry.Sizes
import text.AnnotatedString
import text.MultiParagraph
import text.TextLayoutResult
import text.TextMeasurer
import text.TextStyle
import transforms.DrawTransform
import unit.ConstraintsKt
import kotlin.jvm.functions.Function1

class CanvasDrawer(
    val color: Long, val strokeColor: Long,
    val layoutResult: TextLayoutResult, val textLayouter: TextMeasurer,
    val text: String, val textStyle: TextStyle
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument must be a DrawScope; anything else throws ClassCastException.
        val scope = p1 as DrawScope

        // Fill a circle in the middle of the canvas.
        val centerX = Float.fromBits((scope.center shr 32).toInt())
        val centerY = Float.fromBits((scope.center and 0xffffffffL).toInt())
        // Unpacking and repacking the raw float bits yields the same packed value as scope.center,
        // so the circle is centred on the canvas.
        val circleCenter = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
        val minDimension = Sizes.minDimension(scope.size)
        // half is the divisor for the radius: a 200 by 120 canvas gives a radius of 120 / 2 = 60.
        val half = 2f
        DrawScope.drawCircle(scope, color, minDimension / half, circleCenter, null, 120)

        // Outline the circle with a stroke.
        val strokeCenterX = Float.fromBits((scope.center shr 32).toInt())
        val strokeCenterY = Float.fromBits((scope.center and 0xffffffffL).toInt())
        val strokeCenter = (strokeCenterX.toRawBits().toLong() shl 32) or
            (strokeCenterY.toRawBits().toLong() and 0xffffffffL)
        val strokeRadius = Sizes.minDimension(scope.size) / half
        val stroke = Stroke(2.0f, 0.0f, 0, 0, 30)
        DrawScope.drawCircle(scope, strokeColor, strokeRadius, strokeCenter, stroke, 104)

        // Translate the style text to the center of the circle.
        val textCenterX = Float.fromBits((scope.center shr 32).toInt())
        val result = layoutResult
        // The layout size holds integer width and height, so halving truncates before the float
        // subtraction: centre x 100 and text width 41 give 100 - 20 = 80.
        val translateX = textCenterX - (result.size shr 32).toInt() / 2
        val translateY = Float.fromBits((scope.center and 0xffffffffL).toInt()) - (result.size and 0xffffffffL).toInt() / 2
        val translatedOffset = (translateX.toRawBits().toLong() shl 32) or
            (translateY.toRawBits().toLong() and 0xffffffffL)
        val text_ = AnnotatedString(text)

        val width = Float.fromBits((scope.size shr 32).toInt())
        val offsetXBits = (translatedOffset shr 32).toInt()
        // Available width is the canvas width to the right of the text's left edge, rounded up:
        // width 200 with offset x 80 gives 120. Height is derived the same way, and both become
        // maximums with 0 minimums.
        val measureWidth = Math.round(Math.ceil((width - Float.fromBits(offsetXBits)).toDouble()).toFloat())
        val height = Float.fromBits((scope.size and 0xffffffffL).toInt())
        val offsetYBits = (translatedOffset and 0xffffffffL).toInt()
        val measureHeight = Math.round(Math.ceil((height - Float.fromBits(offsetYBits)).toDouble()).toFloat())
        val constraints = ConstraintsKt.constraints(0, measureWidth, 0, measureHeight)
        val layoutDirection = scope.layoutDirection
        val style = textStyle

        // Measure the text layout.
        val layoutInput = TextMeasurer.measure(
            textLayouter,
            text_,
            style,
            constraints,
            layoutDirection,
            scope,
            null,
            1568
        )

        // Draw the text layout in the center of the circle.
        val drawContext = scope.drawContext
        val previousSize = drawContext.size
        // save() pairs with CanvasState.restore in finally, so the translation and clip below are
        // scoped to this paint even if painting throws.
        drawContext.canvas.save()
        try {
            val transform = drawContext.transform as DrawTransform
            // Moving the origin to the text's top-left corner lets the paragraph be painted at
            // offset 0L.
            transform.translate(Float.fromBits(offsetXBits), Float.fromBits(offsetYBits))

            // The canvas is clipped to the measured size only when the text overflows and the
            // input's overflow value is not 3.
            if (layoutInput.hasVisualOverflow && layoutInput.input.overflow != 3) {
                val size = layoutInput.size
                (transform.drawContext as DrawContext).canvas.clipRect(
                    0.0f,
                    0.0f,
                    (size shr 32).toInt(),
                    (size and 0xffffffffL).toInt(),
                    1
                )
            }

            MultiParagraph.paint(layoutInput.multiParagraph, scope.drawContext.canvas, 0L, null, null, null, 30)
        } finally {
            CanvasState.restore(drawContext, previousSize)
        }
        return Unit
    }
}
