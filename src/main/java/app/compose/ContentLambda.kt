/*
 * Supplies composable bodies as Function2 callbacks that take a Composer and an Int of change
 * flags, and kind selects the body. Kind 1 places a surface shaped with the local Shapes' large
 * shape, whose content is a ContentLambda of kind 0 with the same id. Kind 0 emits a column layout
 * node on the local background colour, and its children come from invoking id with ColumnScope.
 * Any other kind invokes id directly. Every branch skips to the group end when the low two flag
 * bits equal 2 and the composer is skipping.
 */
package app.compose

import composable.ComposableLambda
import composable.ComposableLambdaKt
import graphics.RectangleShapeKt
import helpers.ComposerHelpers
import layout.Arrangement
import layout.ColumnKt
import layout.ColumnScope
import ui.Colors
import ui.ColorsKt
import material.Shapes
import material.ShapesKt
import material.SurfaceDefaults
import material.SurfaceKt
import node.ComposeUiNodeCompanion
import app.task.Composer
import app.task.ComposerImpl
import app.task.end
import runtime.Updaters
import ui.Alignment
import ui.ComposedModifiers
import ui.ModifierCompanion
import kotlin.jvm.functions.Function2

class ContentLambda(val id: ComposableLambda, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Both conditions are needed to skip. Flags 2 (binary 10) with a skipping composer
                // jump past the group, while flags 3 or a composer that is not skipping recompose
                // the body.
                if (((p2 as Number).toInt() and 0x3) == 0x2 && (composer as ComposerImpl).skipping) {
                    // Release the composer
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Lay out the content in a column on the background color.
                    val base = ModifierCompanion.instance
                    // The background is read from the composition's current local Colors, so it
                    // follows whatever Colors the caller provides.
                    val localColors = ColorsKt.localColors
                    val impl = composer as ComposerImpl
                    val modifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.a_2.b(
                            base,
                            (impl.consume(localColors) as Colors).background,
                            RectangleShapeKt.rectangleShape
                        ), 1.0f
                    )
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val compoundKeyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factory = ComposeUiNodeCompanion.nodeConstructor
                    // Nodes are emitted in this order. Open the reusable node, then create it on
                    // first insertion or reuse it on recomposition. Next write the measure policy,
                    // the locals, the key hash and the modifier, and only then emit children.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(composer, measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy)
                    Updaters.set(composer, localMap, ComposeUiNodeCompanion.setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs from the current compound key hash, which avoids a redundant update
                    // on each recomposition.
                    if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                        ComposerHelpers.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                    }
                    Updaters.set(composer, materialized, ComposeUiNodeCompanion.setModifier)
                    // Children emitted here belong to the node opened above, so end(true), which
                    // closes that node, must follow the content call.
                    id.invoke(ColumnScope.instance, composer, 6)
                    impl.end(true)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x3) == 0x2 && (composer as ComposerImpl).skipping) {
                    // Release the composer
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Wrap the column content in a shaped surface.
                    val modifier = androidx.compose.foundation.layout.c_2.p(
                        androidx.compose.foundation.layout.c_2.c(ModifierCompanion.instance, 0.9f)
                    )
                    val localShapes = ShapesKt.localShapes
                    // The surface's content is a new ContentLambda of kind 0 sharing this id,
                    // passed through rememberComposableLambda with a fixed key, so the kind-0
                    // branch renders inside the surface.
                    SurfaceKt.surface(
                        modifier,
                        ((composer as ComposerImpl).consume(localShapes) as Shapes).large,
                        0L,
                        0L,
                        SurfaceDefaults.instance,
                        ComposableLambdaKt.rememberComposableLambda(-138763090, ContentLambda(id, 0), composer),
                        composer,
                        12582918,
                        108
                    )
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x3) == 0x2 && (composer as ComposerImpl).skipping) {
                    // Release the composer
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Incoming flags are not forwarded, and id always receives 0.
                    id.invoke(composer, 0)
                }
                return Unit
            }
        }
    }
}
