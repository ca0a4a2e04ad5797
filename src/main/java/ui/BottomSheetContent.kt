/*
 * One function object serves both layouts. Each constructor fixes kind and fills the same loosely
 * typed fields, and invoke casts every field back to the type its branch expects, so what a field
 * holds depends on kind. Kind 0 emits a column node whose modifier combines insets from owner with
 * a remembered layer block. It can nest a box node holding the drag handle and a remembered
 * BottomSheetSemantics, then runs text inside the column. Kind 1 places six reference-constrained
 * elements, caching each constraint, click and value-change lambda in the composer slots and
 * rebuilding it only when its inputs report a change.
 */
package ui

import U.E1_2
import U.F_2
import U.i0_2
import U.v1_2
import com.zalnorio.fakegps.R

// Content block shared by two call sites: kind 0 lays out the bottom sheet column with the optional
// drag handle and its accessibility actions; kind 1 lays out the itinerary icons and text fields.
class BottomSheetContent : (Y.m_2, Int) -> Unit {
    /**
     * Fixed at 0 or 1 by whichever constructor runs; invoke treats any value other than 0 as kind
     * 1.
     */
    val kind: Int
    /**
     * Kind 1 holds a Y.c0_2 whose value is set to Unit on every run that is not skipped; kind 0
     * holds a function called with the composer to produce the insets.
     */
    val owner: Any?
    val anchor: Any?
    val onCollapse: () -> Unit
    /**
     * Kind 0 holds the optional drag handle, where null skips the whole handle box; kind 1 holds
     * the callback handed to v1_2.d together with the backRef modifier.
     */
    val content: Function<*>?
    val text: Any?
    val state: Any?
    val description: Any?

    constructor(
        owner: Y.c0_2,
        anchor: m1.j,
        onCollapse: () -> Unit,
        content: () -> Unit,
        text: String,
        state: Function1<*, *>,
        description: String,
    ) {
        // In kind 1, text and description are the start and end field strings, and state is the
        // single click callback shared by both fields.
        kind = 1
        this.owner = owner
        this.anchor = anchor
        this.onCollapse = onCollapse
        this.content = content
        this.text = text
        this.state = state
        this.description = description
    }

    /**
     * In kind 0 the same fields carry other types: text is the column content block, description
     * is the scope handed to BottomSheetSemantics, and state is the sheet state.
     */
    constructor(
        owner: (Y.m_2, Int) -> E.h0_2,
        anchor: x.d_2,
        content: g0.c_2?,
        state: E1_2,
        onCollapse: () -> Unit,
        description: W9.D_2,
        text: g0.c_2,
    ) {
        kind = 0
        this.owner = owner
        this.anchor = anchor
        this.content = content
        this.state = state
        this.onCollapse = onCollapse
        this.description = description
        this.text = text
    }

    override fun invoke(composer: Y.m_2, changed: Int) {
        when (kind) {
            0 -> {
                // The body is skipped through P() only when the low two bits of changed equal 2
                // and z() returns true. For example, changed 6 has low bits 2 and may skip, while
                // changed 7 has low bits 3 and always runs.
                if ((changed and 3) == 2 && (composer as Y.q_2).z()) {
                    (composer as Y.q_2).P()
                } else {
                    val modifierCompanion = k0.m_2.a
                    val fillModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    // owner is invoked on every pass that is not skipped, and its result is
                    // combined with the full-size modifier before the layer block is added.
                    val insets = (owner as (Y.m_2, Int) -> E.h0_2).invoke(composer, 0)
                    val insetsModifier = E.m0_2.a(fillModifier, insets)
                    val impl = composer as Y.q_2
                    val anchors = anchor as x.d_2
                    val anchorsChanged = impl.j(anchors)
                    var layerBlock = impl.J()
                    val empty = Y.l_2.a
                    // The A.J_2 block with tag 25 stays in the composer slot, so an unchanged
                    // anchors value reuses the same instance. It is rebuilt only when impl.j
                    // reports that anchors changed or the slot still holds the empty marker.
                    if (anchorsChanged || layerBlock === empty) {
                        layerBlock = A.J_2(anchors, 25)
                        impl.h0(layerBlock)
                    }
                    val layerModifier =
                        androidx.compose.ui.graphics.a_2.a(insetsModifier, layerBlock as (Any?) -> Unit)
                    val columnPolicy = E.x_2.a(E.k.c, k0.c_2.m, impl, 0)
                    // The composite key and local map are captured before a0 and the
                    // create-or-reuse branch, and are written to the node afterwards.
                    val compositeKey = impl.P
                    val localMap = impl.n()
                    val materialized = k0.a_2.c(impl, layerModifier)
                    val nodeFactory = J0.j.b
                    impl.a0()
                    // When impl.O is true a node is created from nodeFactory; otherwise impl.k0
                    // runs. The handle box below repeats this same sequence with the same factory
                    // and setters.
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.k0()
                    }
                    val setMeasurePolicy = J0.j.e
                    Y.b_2.o(impl, columnPolicy, setMeasurePolicy)
                    val setLocalMap = J0.j.d
                    Y.b_2.o(impl, localMap, setLocalMap)
                    val setCompositeKey = J0.j.f
                    // The key is written only when impl.O is set or the slot differs from the
                    // captured key, so a reused node with an unchanged key skips m1.k.r.
                    if (impl.O || impl.J() != compositeKey) {
                        m1.k.r(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    val setModifier = J0.j.c
                    Y.b_2.o(impl, materialized, setModifier)
                    val columnScope = E.A_2.a
                    // This group key wraps the optional handle and is paired with the
                    // impl.q(false) that follows the handle branch.
                    impl.W(-1636564008)
                    // A null content skips all handle work, including the three string lookups and
                    // building the semantics block.
                    val dragHandle = content as g0.c_2?
                    if (dragHandle != null) {
                        val collapseLabel = W.u_2.b(impl, R.string.m3c_bottom_sheet_collapse_description)
                        val dismissLabel = W.u_2.b(impl, R.string.m3c_bottom_sheet_dismiss_description)
                        val expandLabel = W.u_2.b(impl, R.string.m3c_bottom_sheet_expand_description)
                        val handleModifier = columnScope.a(k0.c_2.n, modifierCompanion)
                        val sheetState = state as E1_2
                        // These change checks are joined with the non-short-circuit or, so every
                        // impl.h and impl.j call runs on each pass. The sequence of slot calls
                        // therefore stays the same whatever the earlier checks return.
                        val stateChanged = impl.h(sheetState) or impl.h(dismissLabel)
                        val onDismiss = onCollapse
                        val dismissChanged = stateChanged or impl.h(onDismiss) or impl.h(expandLabel)
                        val scope = description as W9.D_2
                        val anyChanged = dismissChanged or impl.j(scope) or impl.h(collapseLabel)
                        var semanticsBlock = impl.J()
                        // A new BottomSheetSemantics is built only when one of its six inputs
                        // reports a change or the slot is empty; otherwise the remembered instance
                        // goes to R0.l_2.a.
                        if (anyChanged || semanticsBlock === empty) {
                            val semantics = BottomSheetSemantics(
                                sheetState,
                                dismissLabel,
                                expandLabel,
                                collapseLabel,
                                onDismiss,
                                scope,
                            )
                            impl.h0(semantics)
                            semanticsBlock = semantics
                        }
                        val rootModifier = R0.l_2.a(handleModifier, true, semanticsBlock as (Any?) -> Unit)
                        val boxPolicy = E.r_2.d(k0.c_2.a, false)
                        val handleKey = impl.P
                        val handleLocalMap = impl.n()
                        val handleMaterialized = k0.a_2.c(impl, rootModifier)
                        impl.a0()
                        if (impl.O) {
                            impl.m(nodeFactory)
                        } else {
                            impl.k0()
                        }
                        Y.b_2.o(impl, boxPolicy, setMeasurePolicy)
                        Y.b_2.o(impl, handleLocalMap, setLocalMap)
                        if (impl.O || impl.J() != handleKey) {
                            m1.k.r(handleKey, impl, handleKey, setCompositeKey)
                        }
                        Y.b_2.o(impl, handleMaterialized, setModifier)
                        // The drag handle runs inside the box node with changed 0, and
                        // impl.q(true) follows it in the same way the column ends below.
                        dragHandle.invoke(impl, 0)
                        impl.q(true)
                    }
                    // After the handle group, text runs with columnScope as its first argument and
                    // changed 6, and impl.q(true) then follows for the column node.
                    impl.q(false)
                    (text as g0.c_2).invoke(columnScope, impl, 6)
                    impl.q(true)
                }
            }
            else -> {
                if ((changed and 3) == 2 && (composer as Y.q_2).z()) {
                    (composer as Y.q_2).P()
                } else {
                    (owner as Y.c0_2).value = Unit
                    // layoutScope.b() runs after owner's value is set and before any reference is
                    // read.
                    val layoutScope = anchor as m1.j
                    layoutScope.b()
                    val impl = composer as Y.q_2
                    impl.W(-941282704)
                    var refsHolder = layoutScope.b
                    // The references holder is created with i.p_2 and tag 8 only when
                    // layoutScope.b is null, and is stored back there so later passes reuse it.
                    if (refsHolder == null) {
                        refsHolder = i.p_2(layoutScope, 8)
                        layoutScope.b = refsHolder
                    }
                    val refs = refsHolder.b as m1.j
                    // Six references are taken from refs.a() in a fixed order, and each variable
                    // is named after the element it is attached to below.
                    val backRef = refs.a()
                    val startIconRef = refs.a()
                    val endIconRef = refs.a()
                    val endFieldRef = refs.a()
                    val startFieldRef = refs.a()
                    val dotsRef = refs.a()
                    impl.W(1355115283)
                    val backChanged = impl.h(startFieldRef)
                    var backConstraints = impl.J()
                    val empty = Y.l_2.a
                    // Each constraint lambda is rebuilt only when the references it captures
                    // report a change. The back lambda depends on startFieldRef, the circle on
                    // startFieldRef and backRef, the start field on startIconRef, the location
                    // icon on endFieldRef and startIconRef, the end field on startFieldRef, and
                    // the dots on both icon references.
                    if (backChanged || backConstraints === empty) {
                        backConstraints = P4.q_2(startFieldRef, 1)
                        impl.h0(backConstraints)
                    }
                    val backConstrain = backConstraints as (Any?) -> Unit
                    impl.q(false)
                    val backModifier = m1.i_2(backRef, backConstrain)
                    val backIcon = e5.c_2.b
                    v1_2.d(content as () -> Unit, backModifier, false, null, backIcon, impl, 196608, 28)
                    val circlePainter = s7.b_2.U(R.drawable.outline_circle_24, 0, impl)
                    val localColors = F_2.a
                    // The circle and dots tints both apply r0.p_2.b with 0.7f to the theme colour
                    // field o, while the location tint uses the theme field a unchanged.
                    val circleTint = r0.p_2.b(0.7f, (impl.l(localColors) as U.D_2).o)
                    impl.W(1355139613)
                    val circleChanged = impl.h(startFieldRef) or impl.h(backRef)
                    var circleConstraints = impl.J()
                    if (circleChanged || circleConstraints === empty) {
                        circleConstraints = e5.z_2(startFieldRef, backRef, 1)
                        impl.h0(circleConstraints)
                    }
                    val circleConstrain = circleConstraints as (Any?) -> Unit
                    impl.q(false)
                    i0_2.a(circlePainter, null, m1.i_2(startIconRef, circleConstrain), circleTint, impl, 48, 0)
                    val startLabel = x6.f_2.I(impl, R.string.itinerary_classic_label_textfield)
                    impl.W(1355151455)
                    var startValueChange = impl.J()
                    // The value-change lambdas capture nothing, so each is stored once while the
                    // slot is empty and is never rebuilt.
                    if (startValueChange === empty) {
                        startValueChange = app.route.A_2.b
                        impl.h0(startValueChange)
                    }
                    val onStartValueChange = startValueChange as (Any?) -> Unit
                    impl.q(false)
                    // Both text fields use the corner value 10f, but each builds its own shape
                    // from it.
                    val fieldCorner = 10f
                    val startShape = L.f_2.a(fieldCorner)
                    impl.W(1355155905)
                    val startFieldChanged = impl.h(startIconRef)
                    var startFieldConstraints = impl.J()
                    if (startFieldChanged || startFieldConstraints === empty) {
                        startFieldConstraints = P4.q_2(startIconRef, 2)
                        impl.h0(startFieldConstraints)
                    }
                    val startFieldConstrain = startFieldConstraints as (Any?) -> Unit
                    impl.q(false)
                    val startFieldLayout = m1.i_2(startFieldRef, startFieldConstrain)
                    impl.W(1355163968)
                    // The start wrapper is B_2 with 0 and the end wrapper is B_2 with 1; each is
                    // rebuilt whenever the shared callback in state changes.
                    val onFieldClick = state as Function1<*, *>
                    val startClickChanged = impl.h(onFieldClick)
                    var startClick = impl.J()
                    if (startClickChanged || startClick === empty) {
                        startClick = app.route.B_2(onFieldClick, 0)
                        impl.h0(startClick)
                    }
                    val onStartClick = startClick as () -> Unit
                    impl.q(false)
                    val startFieldModifier = androidx.compose.foundation.d_2.c(startFieldLayout, null, onStartClick, 7)
                    // text fills the start field, using its remembered label, value-change lambda,
                    // shape and clickable modifier.
                    B0.c_2.e(
                        text as String,
                        startLabel,
                        onStartValueChange,
                        null,
                        null,
                        null,
                        startShape,
                        startFieldModifier,
                        impl,
                        384,
                        56,
                    )
                    val locationPainter = s7.b_2.U(R.drawable.bottom_location_unfilled, 0, impl)
                    val locationTint = (impl.l(localColors) as U.D_2).a
                    impl.W(1355176950)
                    val locationChanged = impl.h(endFieldRef) or impl.h(startIconRef)
                    var locationConstraints = impl.J()
                    if (locationChanged || locationConstraints === empty) {
                        locationConstraints = e5.z_2(endFieldRef, startIconRef, 2)
                        impl.h0(locationConstraints)
                    }
                    val locationConstrain = locationConstraints as (Any?) -> Unit
                    impl.q(false)
                    i0_2.a(locationPainter, null, m1.i_2(endIconRef, locationConstrain), locationTint, impl, 48, 0)
                    val endLabel = x6.f_2.I(impl, R.string.itinerary_classic_label_textfield)
                    impl.W(1355188511)
                    var endValueChange = impl.J()
                    if (endValueChange === empty) {
                        endValueChange = app.route.A_2.c
                        impl.h0(endValueChange)
                    }
                    val onEndValueChange = endValueChange as (Any?) -> Unit
                    impl.q(false)
                    val endShape = L.f_2.a(fieldCorner)
                    impl.W(1355192968)
                    val endFieldChanged = impl.h(startFieldRef)
                    var endFieldConstraints = impl.J()
                    if (endFieldChanged || endFieldConstraints === empty) {
                        endFieldConstraints = P4.q_2(startFieldRef, 3)
                        impl.h0(endFieldConstraints)
                    }
                    val endFieldConstrain = endFieldConstraints as (Any?) -> Unit
                    impl.q(false)
                    val endFieldLayout = m1.i_2(endFieldRef, endFieldConstrain)
                    impl.W(1355203232)
                    val endClickChanged = impl.h(onFieldClick)
                    var endClick = impl.J()
                    if (endClickChanged || endClick === empty) {
                        endClick = app.route.B_2(onFieldClick, 1)
                        impl.h0(endClick)
                    }
                    val onEndClick = endClick as () -> Unit
                    impl.q(false)
                    val endFieldModifier = androidx.compose.foundation.d_2.c(endFieldLayout, null, onEndClick, 7)
                    // description fills the end field with the same argument layout as the start
                    // field.
                    B0.c_2.e(
                        description as String,
                        endLabel,
                        onEndValueChange,
                        null,
                        null,
                        null,
                        endShape,
                        endFieldModifier,
                        impl,
                        384,
                        56,
                    )
                    val dotsPainter = s7.b_2.U(R.drawable.baseline_more_24, 0, impl)
                    val dotsTint = r0.p_2.b(0.7f, (impl.l(localColors) as U.D_2).o)
                    impl.W(1355216768)
                    val dotsChanged = impl.h(startIconRef) or impl.h(endIconRef)
                    var dotsConstraints = impl.J()
                    if (dotsChanged || dotsConstraints === empty) {
                        dotsConstraints = e5.z_2(startIconRef, endIconRef, 0)
                        impl.h0(dotsConstraints)
                    }
                    val dotsConstrain = dotsConstraints as (Any?) -> Unit
                    impl.q(false)
                    i0_2.a(dotsPainter, null, m1.i_2(dotsRef, dotsConstrain), dotsTint, impl, 48, 0)
                    // This closing call pairs with the W(-941282704) call made before the
                    // references were read.
                    impl.q(false)
                }
            }
        }
    }
}
