/*
 * Composes the fetch-location dialog body: a full-width column padded by 16 holding a title, then
 * one of two contents chosen by visibleState. When it is true the dismiss content is shown.
 * Otherwise the dialog gets expanded, anchorView, the current alpha and a remembered selector
 * built from viewModel and two callbacks. Groups opened on the composer close in reverse order,
 * with the column node ended last.
 */
package app.dialog

import android.view.View
import androidx.compose.foundation.layout.PaddingModifiers as PaddingKt
import androidx.compose.foundation.layout.SizeModifiers as SizeKt
import com.zalnorio.fakegps.R
import components.FetchLocationDialogs
import androidx.compose.runtime.State as MutableStateHolder
import app.task.compositeKeyHash
import app.task.currentLocalMap
import app.task.endGroup
import app.task.isSkipping
import composition.NodeUpdater
import composition.ObservableState
import composition.SlotMarkers
import composition.UiComposer
import composition.UiComposerImpl
import constraints.KeyHashUpdates
import font.TextWeights
import layout.Arrangements
import layout.ColumnPolicies
import layout.DialogScope
import material.TextComponents
import material.TypeScale
import material.TypographyLocals
import material.titleStyle
import node.NodeSetters
import resources.StringResources
import selection.FetchLocationSelector
import style.TextAlignment
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import map.model.AddressFetchState
import kotlin.Unit

/**
 * OnLocationSelected and onDismiss are captured by the remembered selector, so a new lambda
 * instance for either one causes a new selector to be built.
 */
class FetchLocationDialogContent(
    val onDismiss: () -> Unit,
    val expanded: Boolean,
    val anchorView: View?,
    val viewModel: AddressFetchState,
    val onLocationSelected: (latLng: String) -> Unit,
    val onCancel: () -> Unit,
    val visibleState: ObservableState<Boolean>,
    val alphaState: MutableStateHolder<Float>,
) : (DialogScope, UiComposer, Int) -> Unit {
    override fun invoke(
        p1: DialogScope,
        p2: UiComposer,
        p3: Int
    ) {
        val changed = p3
        val composer = p2
        // When the change flags report no change and the composer is already skipping, nothing
        // below runs and the composer jumps to the end of this group.
        if (changed and 0x11 == 16 && (composer as UiComposerImpl).isSkipping()) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            val emptyModifier = EmptyModifier.instance
            val columnModifier = PaddingKt.padding(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 16f)
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val composerImpl = composer as UiComposerImpl
            val keyHash = composerImpl.compositeKeyHash
            val localMap = composerImpl.currentLocalMap()
            val materializedModifier = ModifierMaterializer.materialize(composer, columnModifier)
            val factory = NodeSetters.constructor
            // emits the column node and applies its policy, locals, key hash and modifier
            composerImpl.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only its setters run again.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written on first insertion or when it differs from the remembered
            // one, so an unchanged hash triggers no update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                KeyHashUpdates.update(keyHash, composerImpl, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materializedModifier, NodeSetters.setModifier)

            // The title comes from string resources on each composition and uses the typography's
            // title style, a heading weight and an 8 padding.
            val title = StringResources.getStringResource(composer, R.string.dialog_fetch_location_autosuggestion_title)
            val typographyLocal = TypographyLocals.localTypography
            val titleStyle = (composerImpl.consume(typographyLocal) as TypeScale).titleStyle
            val weight = TextWeights.heading
            TextComponents.text(
                title,
                PaddingKt.padding(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 0.0f, 0.0f, 8f, 7),
                0L,
                0L,
                null,
                weight,
                0L,
                null,
                TextAlignment(5),
                0L,
                2,
                false,
                2,
                0,
                titleStyle,
                composer,
                196656,
                3120,
                54748
            )

            // Each branch has its own replace group key so the slots of the dismiss content and of
            // the dialog stay apart when visibleState flips.
            if (visibleState.value) {
                composerImpl.startReplaceGroup(-1170998937)
                FetchLocationDialogs.dismissContent(onDismiss, composer, 0)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(-1170825399)
                val alpha = alphaState.value
                composerImpl.startReplaceGroup(-1838876329)
                // Uses or rather than ||, so all three change checks run even after an earlier one
                // reports a change.
                val invalid = composerImpl.changed(viewModel) or
                    composerImpl.changedInstance(onLocationSelected) or
                    composerImpl.changedInstance(onDismiss)
                var remembered = composerImpl.rememberedValue()
                // For example, a new onDismiss instance with the same viewModel and
                // onLocationSelected still rebuilds the selector, while three unchanged inputs
                // reuse the stored one.
                if (invalid || remembered === SlotMarkers.empty) {
                    remembered = FetchLocationSelector(viewModel, onLocationSelected, onDismiss)
                    composerImpl.updateRememberedValue(remembered)
                }
                val fetchLocationSelector = remembered as Function0<*>
                composerImpl.endGroup(false)
                FetchLocationDialogs.showDialog(
                    expanded,
                    anchorView,
                    alpha,
                    fetchLocationSelector,
                    onCancel,
                    composer,
                    0
                )
                composerImpl.endGroup(false)
            }
            // Closes the column node opened by startReusableNode after both replace groups have
            // ended.
            composerImpl.endGroup(true)
        }
    }
}
