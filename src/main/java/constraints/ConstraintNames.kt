package constraints

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.reflect.KProperty

// constraintlayout-compose under the names the app's constrainAs blocks give it.

typealias ConstraintScope = ConstrainScope

typealias LayoutReference = ConstrainedLayoutReference

/** A dimension by its name in constraintlayout's JSON ("spread" fills the constraints). */
fun ConstraintId(name: String): Dimension = when (name) {
    "spread" -> Dimension.fillToConstraints
    "parent" -> Dimension.matchParent
    "preferWrap" -> Dimension.preferredWrapContent
    else -> Dimension.wrapContent
}

fun ConstrainScope.setWidth(dimension: Dimension) {
    width = dimension
}

/** The height's delegate set as lowered code sets it (the property it passes is the height's). */
fun ConstrainScope.setHeight(dimension: Dimension, property: Any?) {
    height = dimension
}

/** `linkTo` with its `$default` mask: bit 2 leaves the margin, bit 4 the gone margin at 0. */
object AnchorLinks {
    @JvmStatic
    fun linkVertical(anchor: VerticalAnchorable, target: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, defaults: Int) =
        anchor.linkTo(target, if (defaults and 2 == 0) margin.dp else 0.dp)

    @JvmStatic
    fun linkHorizontal(anchor: HorizontalAnchorable, target: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, defaults: Int) =
        anchor.linkTo(target, if (defaults and 2 == 0) margin.dp else 0.dp)
}

/** The constraint set that constraintlayout-compose's inline `ConstraintLayout` keeps for its `constrainAs` blocks. */
typealias DirtyFlag = ConstraintSet

/** Whether the inline layout's set must be applied again (its `knownDirty`). */
var ConstraintSet.dirty: Boolean
    get() = (this as ConstraintSetForInlineDsl).knownDirty
    set(value) {
        (this as ConstraintSetForInlineDsl).knownDirty = value
    }

/** The layout's measurer, as the design-info provider that the layout's semantics hand the tooling. */
typealias ConstraintLayoutBuilder = DesignInfoProvider

/** The layout's design-info semantics property (constraintlayout-compose's `designInfoProvider`). */
object ConstraintHelpers {
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(SemanticsPropertyReceiver::designInfoProvider)

    @JvmField
    val helperProperty = DesignInfoProperty
}

object DesignInfoProperty {
    fun setValue(receiver: SemanticsPropertyReceiver, provider: DesignInfoProvider) {
        receiver.designInfoProvider = provider
    }
}

/** The outlined key-hash update of a lowered layout node. */
typealias KeyHashUpdates = composition.CompositeKeyUpdater
