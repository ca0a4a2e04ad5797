/*
 * Provides two three-argument composable bodies around content, chosen by kind. Kind 0 ignores its
 * first argument, emits a column node padded by window insets, and invokes content inside that
 * node. The other kind takes a RowScope, settles whether the scope changed when the flags leave
 * that open, and then forwards the scope, the composer and the masked flags to content. Each kind
 * skips to the group end when its flag test passes and the composer is skipping.
 */
package app.compose

import composable.ComposableLambda
import helpers.ComposerHelpers
import layout.Arrangement
import layout.ColumnKt
import layout.InsetsModifiers
import layout.RowScope
import node.ComposeUiNodeCompanion
import app.task.Composer
import app.task.ComposerImpl
import app.task.end
import runtime.Updaters
import ui.Alignment
import ui.ComposedModifiers
import ui.ModifierCompanion
import kotlin.jvm.functions.Function3

// ModalBottomSheet and Button content lambdas.
class SheetContentLambda(val content: ComposableLambda, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                // Bits 0 and 4 are tested together. changed 16 (bit 4 set, bit 0 clear) permits
                // skipping, while 17 or 0 always recompose.
                val changed = (p3 as Number).toInt()
                // Check if composer should skip
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    // Release the composer
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = InsetsModifiers.windowInsetsPadding(ModifierCompanion.instance)

                    // Use a column to arrange the internal items.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val impl = composer as ComposerImpl
                    val compoundKeyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factory = ComposeUiNodeCompanion.nodeConstructor
                    // The node opened here stays open through content and is closed by end(true).
                    // Its policy, locals, key hash and modifier are written in the same order as
                    // in the other layout builders.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(composer, measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy)
                    Updaters.set(composer, localMap, ComposeUiNodeCompanion.setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                        ComposerHelpers.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                    }
                    Updaters.set(composer, materialized, ComposeUiNodeCompanion.setModifier)
                    // Content runs while the node is open, so whatever it emits becomes the
                    // column's children.
                    content.invoke(composer, 0)
                    impl.end(true)
                }
                return Unit
            }
            else -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When bits 1 and 2 are both clear, the caller has left the scope's change state
                // open, so the composer settles it: 4 means changed and 2 means unchanged.
                if ((changed and 6) == 0) {
                    // For example, changed 16 with an unchanged scope becomes 18, and 18 and 0x13
                    // equals 18, so a skipping composer skips. A changed scope gives 20, which
                    // masks to 16, so content runs with 20 and 0xe = 4.
                    changed = changed or if ((composer as ComposerImpl).changed(scope)) 4 else 2
                }
                // Check if composer should skip
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    // Release the composer
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    content.invoke(scope, composer, changed and 0xe)
                }
                return Unit
            }
        }
    }
}
