/*
 * Decorates a text field as a composable taking the inner text-field lambda, a composer and change
 * flags. It emits a bordered row holding, in order, the leading content, a weighted box and the
 * trailing content. The box contains the placeholder, shown only when text is empty, followed by
 * the inner field. The border uses the local onBackground colour at 0.7 alpha with state as its
 * shape. The nested end calls close the placeholder group, the box and then the row, and that
 * order decides which parent each child joins.
 */
package app.compose

import androidx.compose.foundation.layout.LayoutWeightElement
import composable.ComposableLambda
import graphics.BrushDefaults
import graphics.BrushSource
import helpers.ComposerHelpers
import layout.Arrangement
import layout.BoxKt
import layout.RowKt
import ui.Colors
import ui.ColorsKt
import ui.TextKt
import modifiers.Borders
import node.ComposeUiNodeCompanion
import preconditions.Preconditions
import app.task.Composer
import app.task.ComposerImpl
import app.task.end
import runtime.Updaters
import shape.RoundedCornerShape
import ui.Alignment
import ui.ComposedModifiers
import ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * state is used only as the border shape, and text only decides whether placeholder is shown.
 */
class TextFieldDecorator(
    // Text field widget parameters.
    val modifier: Modifier,
    val state: RoundedCornerShape,
    val leadingContent: ComposableLambda,
    val trailingContent: ComposableLambda,
    val text: String,
    val placeholder: String,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerTextField = p1 as Function2<Any?, Any?, Any?>
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()

        // Handle text field changes.
        val flag = if ((changed and 6) == 0) {
            // When bits 1 and 2 are clear, the composer checks whether innerTextField is a new
            // instance: 4 if it is, 2 if not. changed 16 with the same instance gives 18, which
            // passes the 0x12 skip test. A new instance gives 20, which recomposes.
            changed or if ((composer as ComposerImpl).changedInstance(innerTextField)) 0x4 else 0x2
        } else {
            changed
        }

        // Check if composer should skip.
        if ((flag and 0x13) == 0x12 && (composer as ComposerImpl).skipping) {
            // Release the composer.
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // Make up the bottom layout area.
            val minHeight = 48f
            val sized = androidx.compose.foundation.layout.c_2.f(modifier, minHeight, 0.0f, 2)
            val localColors = ColorsKt.localColors
            val impl = composer as ComposerImpl
            // The border and the placeholder both use onBackground at 0.7 alpha, read from the
            // local Colors at composition time.
            val borderColor = BrushDefaults.withAlpha(
                0.7f,
                (impl.consume(localColors) as Colors).onBackground
            )
            val borderCard = Borders.border(sized, 1, BrushSource(borderColor), state)
            val verticalAlignment = Alignment.centerVertically

            // Arrange the leading content, text field, and trailing content horizontally.
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.start, verticalAlignment, composer, 48)
            val rowHash = impl.compoundKeyHash
            val rowLocals = impl.currentCompositionLocalMap
            val rowModifier = ComposedModifiers.materialize(composer, borderCard)
            val factory = ComposeUiNodeCompanion.nodeConstructor
            // The row node stays open through the leading content, the box and the trailing
            // content, and only the final end(true) closes it.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy
            Updaters.set(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNodeCompanion.setResolvedCompositionLocals
            Updaters.set(composer, rowLocals, setLocals)
            val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != rowHash) {
                ComposerHelpers.updateCompositeKeyHash(rowHash, impl, rowHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNodeCompanion.setModifier
            Updaters.set(composer, rowModifier, setModifier)
            leadingContent.invoke(composer, 0)

            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }

            // The actual text field modifier.
            val textFieldModifier = androidx.compose.foundation.layout.a_2.j(
                LayoutWeightElement(1.0f, true), 8, 0.0f, 2
            )
            // The box modifier starts from a weight of 1.0 with fill enabled, so the box takes the
            // row width left over by the leading and trailing content. The box reuses the row's
            // factory and setter lambdas, and only the values written to them differ.
            val boxPolicy = BoxKt.boxMeasurePolicy(Alignment.topStart, false)
            val boxHash = impl.compoundKeyHash
            val boxLocals = impl.currentCompositionLocalMap
            val boxModifier = ComposedModifiers.materialize(composer, textFieldModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updaters.set(composer, boxPolicy, setMeasurePolicy)
            Updaters.set(composer, boxLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != boxHash) {
                ComposerHelpers.updateCompositeKeyHash(boxHash, impl, boxHash, setCompositeKeyHash)
            }
            Updaters.set(composer, boxModifier, setModifier)
            // The placeholder sits in a replace group with a fixed key. end(false) closes that
            // group whether or not the placeholder was emitted.
            impl.startReplaceGroup(-96721584)

            // Display the placeholder text if the text is empty.
            if (text.isEmpty()) {
                // Render placeholder text
                val textColor = BrushDefaults.withAlpha(
                    0.7f,
                    ((composer as ComposerImpl).consume(localColors) as Colors).onBackground
                )
                TextKt.text(
                    placeholder, null, textColor, 0L, null,
                    null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 131066
                )
            }
            // Only the placeholder group closes here. The inner field that follows is still inside
            // the box and receives flag masked to bits 1 to 3.
            impl.end(false)

            // Place the inner text field inside the weighted box.
            innerTextField.invoke(composer, flag and 0xE)
            // Closing the box here makes the trailing content a child of the row rather than of
            // the box.
            impl.end(true)

            trailingContent.invoke(composer, 0)
            // Closes the row node opened before the leading content.
            impl.end(true)
        }
        return Unit
    }

}
