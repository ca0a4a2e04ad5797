/*
 * Draws the body of one of four dialogs, picked by dialogType, by calling the composer directly.
 * dialogType 0 and any unlisted value show the delete-history or favorite-delete title and
 * description, above a row with a background that holds two buttons given the same modifier, one
 * for positiveAction and one for negativeAction. Values 1 and 2 show a centered top button for
 * positiveAction, then a diamond icon, a title, a description and a button built with buttonColors
 * for negativeAction. Each branch first tests the changed bits for the skip path. It then builds
 * its column, and its row if it has one, through a fixed sequence of composer calls, pairing each
 * a0() with one q(true).
 */
package app.dialog

import E.T_2
import E.Z_2
import E.b0_2
import E.c0_2

import U.f2_2
import U.i0_2
import U.n2_2
import U.o2_2
import U.v1_2

import U0.M_2

import Y.f1_2
import Y.q0_2

import androidx.compose.foundation.layout.HorizontalAlignElement

import com.zalnorio.fakegps.R

import Q4.TextLambdas

import r0.l_2
import Y.J
import Y.O
import Y.P
import Y.a0
import Y.k0
import Y.l
import Y.m
import Y.n
import Y.q
import Y.z
import U.c
import U.g
import U.k
import k0.a

/**
 * Body of the standard dialogs; [dialogType] selects which dialog is drawn.
 */
class DialogContentLambda(
    val positiveAction: () -> Unit, val negativeAction: () -> Unit, val dialogType: Int
) : Function3<E.A_2, Y.m_2, Int, Unit> {

    /**
     * Reads dialogType on each call; since it is a val, one instance always draws the same dialog.
     * Every branch casts composer to Y.q_2, so a composer of another type throws
     * ClassCastException.
     */
    override fun invoke(
        scope: E.A_2,
        composer: Y.m_2,
        changed: Int
    ): Unit {

        // These values are read once per call and shared by all branches. verticalArrangement and
        // columnAlignment feed each column policy, horizontalArrangement and alignVerticallyCenter
        // feed each row policy, and modifier is the base that every element modifier below
        // extends.
        val verticalArrangement = E.k.c
        val horizontalArrangement = E.k.a
        // Only dialogTypes 1 and 2 use alignEnd, to place the diamond icon, and
        // alignHorizontallyCenter, to place the top button.
        val alignEnd = k0.c_2.n

        val alignHorizontallyCenter = k0.c_2.o
        // rowScope is used only by dialogType 0 and the else branch, where both row buttons get
        // c0_2.a(rowScope, modifier).
        val rowScope = c0_2.a
        val alignVerticallyCenter = k0.c_2.k
        val columnAlignment = k0.c_2.m
        val modifier = k0.m_2.a

            // Case order does not matter here. 0 uses the delete-history strings, 1 the daily
            // fetch-address limit strings, 2 the joystick max-speed unlock strings, and any other
            // Int, negative ones included, the favorite-delete strings.
            when (dialogType) {
                0 -> {
                    // Skip when nothing changed and the composer allows skipping
                    if ((changed and 0x11) == 16 && (composer as Y.q_2).z()) {
                        (composer as Y.q_2).P()
                    } else {
                        // The texts, the row and the bottom buttons all start from this same
                        // c_2.c(modifier, 1.0f) call, so they share the 1.0f factor.
                        val columnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        // The trailing 0 is the flag value passed with the column policy; the row
                        // policy below passes 48.
                        val columnPolicy = E.x_2.a(verticalArrangement, columnAlignment, composer, 0)
                        val composerImpl = composer as Y.q_2
                        // keyHash is captured before a0(), so the comparison below checks J()
                        // against the value from before the node calls. The row reads its own copy
                        // later.
                        val keyHash = composerImpl.P
                        val localMap: q0_2 = composerImpl.n()
                        // The materialized modifier is applied last, after the policy, the local
                        // map and the key hash.
                        val materialized = k0.a_2.c(composer, columnModifier)
                        val nodeFactory = J0.j.b
                        // Emit the column layout node
                        composerImpl.a0()
                        // Exactly one of m(nodeFactory) and k0() runs, chosen by composerImpl.O.
                        // The same flag also forces the m1.k.r call below, even when J() still
                        // equals keyHash.
                        if (composerImpl.O) {
                            composerImpl.m(nodeFactory)
                        } else {
                            composerImpl.k0()
                        }
                        // Every node in this file applies its setters in the same order: measure
                        // policy, then local map, then key hash when needed, then modifier. New
                        // nodes should follow that order.
                        val setMeasurePolicy = J0.j.e
                        Y.b_2.o(composer, columnPolicy, setMeasurePolicy)
                        val setLocalMap = J0.j.d
                        Y.b_2.o(composer, localMap, setLocalMap)
                        val setKeyHash = J0.j.f
                        // Example: with O false and J() equal to keyHash, m1.k.r is skipped. If O
                        // is true or the two values differ, it runs with keyHash passed twice.
                        if (composerImpl.O || composerImpl.J() != keyHash) {
                            m1.k.r(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        val setModifier = J0.j.c
                        Y.b_2.o(composer, materialized, setModifier)
                        // Both texts are looked up from string resources through x6.f_2.I on every
                        // draw that is not skipped.
                        val title = x6.f_2.I(composer, R.string.dialog_delete_history_address_title)
                        val typographyLocal: f1_2 = o2_2.a
                        // Title and description read different fields of the same typography
                        // value: g for the title and k for the description. dialogTypes 1 and 2
                        // use c for their title instead.
                        val titleStyle: M_2 = (composerImpl.l(typographyLocal) as n2_2).g
                        val titleWeight = Y0.k.e
                        // The title passes this padding as all four values of a_2.k. The
                        // description passes 16, 0, 16 and 30 to a_2.l instead.
                        val padding = 16f
                        // Apart from text, modifier, weight and style, this call matches the
                        // description's call, except that the first trailing int is 196608 here
                        // and 196656 there.
                        f2_2.b(
                            title,
                            androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                                padding, padding, padding, padding
                            ),
                            0L, 0L, null, titleWeight, 0L, null, f1.k(5), 0L, 0, false, 0, 0,
                            titleStyle, composer, 196608, 0, 64988
                        )
                        val description = x6.f_2.I(composer, R.string.dialog_delete_history_address_desc)
                        val descriptionStyle: M_2 = (composerImpl.l(typographyLocal) as n2_2).k
                        val descriptionWeight = Y0.k.c
                        f2_2.b(
                            description,
                            androidx.compose.foundation.layout.a_2.l(
                                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                                padding, 0.0f, padding, 30f, 2
                            ),
                            0L, 0L, null, descriptionWeight, 0L, null, f1.k(5), 0L, 0, false, 0, 0,
                            descriptionStyle, composer, 196656, 0, 64988
                        )
                        // Unlike the else branch, this row modifier goes through c_2.f(modifier,
                        // 56f, 0.0f, 2) before c_2.c, so only this dialog's row gets the 56f
                        // value.
                        val rowModifier = androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.f(modifier, 56f, 0.0f, 2),
                            1.0f
                        )
                        // The background is derived from field a of the colorScheme value with
                        // factor 0.1f. The same shape l_2.a goes to the background and to both
                        // buttons, so changing shape affects all three.
                        val rowBackground = r0.p_2.b(0.1f, (composerImpl.l(U.F_2.a) as U.D_2).a)
                        val shape: V0.f_2 = l_2.a
                        val rowBackgroundModifier = androidx.compose.foundation.a_2.b(rowModifier, rowBackground, shape)
                        // 48 is the flag passed with the row policy, where the column policy
                        // passed 0.
                        val rowPolicy: b0_2 = Z_2.a(horizontalArrangement, alignVerticallyCenter, composer, 48)
                        // The row reads P and n() afresh after the column's setters, rather than
                        // reusing keyHash and localMap.
                        val rowKeyHash = composerImpl.P
                        val rowLocalMap: q0_2 = composerImpl.n()
                        val rowMaterialized = k0.a_2.c(composer, rowBackgroundModifier)
                        // Emit the row layout node
                        composerImpl.a0()
                        // nodeFactory from the column is reused, so the row and the column both
                        // use J0.j.b.
                        if (composerImpl.O) {
                            composerImpl.m(nodeFactory)
                        } else {
                            composerImpl.k0()
                        }
                        Y.b_2.o(composer, rowPolicy, setMeasurePolicy)
                        Y.b_2.o(composer, rowLocalMap, setLocalMap)
                        if (composerImpl.O || composerImpl.J() != rowKeyHash) {
                            m1.k.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        Y.b_2.o(composer, rowMaterialized, setModifier)
                        // Both buttons get the same modifier, shape, flags and the ints 805309440
                        // and 500. They differ only in action and content: positiveAction shows
                        // DeleteHistoryDialogLambdas.a first, and negativeAction shows
                        // DeleteHistoryDialogLambdas.b second.
                        v1_2.h(
                            positiveAction, c0_2.a(rowScope, modifier), false, shape, null, null,
                            DeleteHistoryDialogLambdas.a, composer, 805309440, 500
                        )
                        v1_2.h(
                            negativeAction, c0_2.a(rowScope, modifier), false, shape, null, null,
                            DeleteHistoryDialogLambdas.b, composer, 805309440, 500
                        )
                        // The two q(true) calls pair with the row's a0() and then the column's
                        // a0(), innermost first.
                        composerImpl.q(true)
                        composerImpl.q(true)
                    }
                }

                // dialogTypes 2 and 1 share one layout. Type 2 differs in four ways: the column
                // modifier wrapper, the title padding value, a fourth description value of 30f,
                // and a button modifier built with a_2.j.
                2 -> {
                    // Example: changed 0x10 gives 0x10 and 0x11 = 16, so z() decides. changed 0x11
                    // gives 17 and changed 0x01 gives 1, and both always redraw.
                    if ((changed and 0x11) == 16 && (composer as Y.q_2).z()) {
                        (composer as Y.q_2).P()
                    } else {
                        // Scrollable full-width column
                        val columnModifier = J7.b_2.i0(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            J7.b_2.e0(composer)
                        )
                        val columnPolicy = E.x_2.a(verticalArrangement, columnAlignment, composer, 0)
                        val composerImpl = composer as Y.q_2
                        val keyHash = composerImpl.P
                        val localMap: q0_2 = composerImpl.n()
                        val materialized = k0.a_2.c(composer, columnModifier)
                        val nodeFactory = J0.j.b
                        composerImpl.a0()
                        if (composerImpl.O) {
                            composerImpl.m(nodeFactory)
                        } else {
                            composerImpl.k0()
                        }
                        // The setters are passed straight from J0.j rather than through named
                        // locals; they are the same objects the other branches name.
                        Y.b_2.o(composer, columnPolicy, J0.j.e)
                        Y.b_2.o(composer, localMap, J0.j.d)
                        val setKeyHash = J0.j.f
                        if (composerImpl.O || composerImpl.J() != keyHash) {
                            m1.k.r(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        Y.b_2.o(composer, materialized, J0.j.c)
                        // positiveAction drives the top button, placed by HorizontalAlignElement
                        // with alignHorizontallyCenter. Its content is SessionItem.a here and
                        // ColorParams.a in dialogType 1.
                        v1_2.d(
                            positiveAction, HorizontalAlignElement(alignHorizontallyCenter), false, null,
                            SessionItem.a, composer, 196608, 28
                        )
                        // The diamond drawable is loaded with 0 and drawn through i0_2.a, with a
                        // modifier that combines alignEnd with c_2.j(modifier, 80f).
                        val diamond: w0.b_2 = s7.b_2.U(R.drawable.baseline_diamond_24, 0, composer)
                        val colorSchemeLocal: f1_2 = U.F_2.a
                        // The icon tint is field j of the colorScheme value at factor 0.6f. Field
                        // j is also the first color given to the button colors below.
                        val iconTint = r0.p_2.b(0.6f, (composerImpl.l(colorSchemeLocal) as U.D_2).j)
                        i0_2.a(
                            diamond, null,
                            L2.a_2.j(alignEnd, androidx.compose.foundation.layout.c_2.j(modifier, 80f)),
                            iconTint, composer, 48, 0
                        )
                        // The title weight is Y0.k.f, where dialogType 0 and the else branch use
                        // Y0.k.e.
                        val title = x6.f_2.I(composer, R.string.dialog_joystick_max_speed_unlock_title)
                        val typographyLocal: f1_2 = o2_2.a
                        val titleStyle: M_2 = (composerImpl.l(typographyLocal) as n2_2).c
                        val titleWeight = Y0.k.f
                        // Padding here is 8f through a_2.j. This call passes f1.k(3), plus 2 in
                        // two places, where the description passes f1.k(5) and 0.
                        f2_2.b(
                            title,
                            androidx.compose.foundation.layout.a_2.j(
                                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                                8f, 0.0f, 2
                            ),
                            0L, 0L, null, titleWeight, 0L, null, f1.k(3), 0L, 2, false, 2, 0,
                            titleStyle, composer, 196656, 3120, 54748
                        )
                        val description = x6.f_2.I(composer, R.string.dialog_joystick_max_speed_unlock_descr)
                        val descriptionStyle: M_2 = (composerImpl.l(typographyLocal) as n2_2).k
                        val descriptionWeight = Y0.k.c
                        val padding = 16f
                        // The description passes 16f for three values and 30f for the fourth;
                        // dialogType 1 passes smallPadding (8f) as the fourth.
                        f2_2.b(
                            description,
                            androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                                padding, padding, padding, 30f
                            ),
                            0L, 0L, null, descriptionWeight, 0L, null, f1.k(5), 0L, 0, false, 0, 0,
                            descriptionStyle, composer, 196608, 0, 64988
                        )
                        val buttonDefaults: T_2 = U.w_2.a
                        // Button colors take fields j and k of the colorScheme value, read through
                        // the same colorSchemeLocal as the icon tint.
                        val buttonColors: U.v_2 = U.w_2.a(
                            (composerImpl.l(colorSchemeLocal) as U.D_2).j,
                            (composerImpl.l(colorSchemeLocal) as U.D_2).k,
                            composer
                        )
                        // Built with a_2.j(16f, 0.0f, 2), the same pattern as the title's 8f
                        // padding.
                        val buttonModifier = androidx.compose.foundation.layout.a_2.j(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            padding, 0.0f, 2
                        )
                        // negativeAction runs from this bottom button with content SessionItem.b.
                        // Its flags, 805306416, differ from the 805306368 used in dialogType 1.
                        v1_2.b(
                            negativeAction, buttonModifier, false, null, buttonColors, null, null, null,
                            SessionItem.b, composer, 805306416, 492
                        )
                        // E.c_2.b with c_2.j(modifier, 20f) is the last call before q(true).
                        E.c_2.b(composer, androidx.compose.foundation.layout.c_2.j(modifier, 20f))
                        // Only one a0() ran in this branch, so only one q(true) follows.
                        composerImpl.q(true)
                    }
                }

                // Same layout as dialogType 2 without the J7.b_2.i0 wrapper, showing the daily
                // fetch-address limit strings.
                1 -> {
                    if ((changed and 0x11) == 16 && (composer as Y.q_2).z()) {
                        (composer as Y.q_2).P()
                    } else {
                        val columnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        val columnPolicy = E.x_2.a(verticalArrangement, columnAlignment, composer, 0)
                        val composerImpl = composer as Y.q_2
                        val keyHash = composerImpl.P
                        val localMap: q0_2 = composerImpl.n()
                        val materialized = k0.a_2.c(composer, columnModifier)
                        val nodeFactory = J0.j.b
                        composerImpl.a0()
                        if (composerImpl.O) {
                            composerImpl.m(nodeFactory)
                        } else {
                            composerImpl.k0()
                        }
                        Y.b_2.o(composer, columnPolicy, J0.j.e)
                        Y.b_2.o(composer, localMap, J0.j.d)
                        val setKeyHash = J0.j.f
                        if (composerImpl.O || composerImpl.J() != keyHash) {
                            m1.k.r(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        Y.b_2.o(composer, materialized, J0.j.c)
                        // The top button's content is ColorParams.a, with the same 196608 and 28
                        // as in dialogType 2.
                        v1_2.d(
                            positiveAction, HorizontalAlignElement(alignHorizontallyCenter), false, null,
                            ColorParams.a, composer, 196608, 28
                        )
                        val diamond: w0.b_2 = s7.b_2.U(R.drawable.baseline_diamond_24, 0, composer)
                        val colorSchemeLocal: f1_2 = U.F_2.a
                        val iconTint = r0.p_2.b(0.6f, (composerImpl.l(colorSchemeLocal) as U.D_2).j)
                        i0_2.a(
                            diamond, null,
                            L2.a_2.j(alignEnd, androidx.compose.foundation.layout.c_2.j(modifier, 80f)),
                            iconTint, composer, 48, 0
                        )
                        val title = x6.f_2.I(composer, R.string.dialog_daily_limit_fetch_address_title)
                        val typographyLocal: f1_2 = o2_2.a
                        val titleStyle: M_2 = (composerImpl.l(typographyLocal) as n2_2).c
                        val titleWeight = Y0.k.f
                        // smallPadding (8f) is used three times: for the title padding, as the
                        // description's fourth value and as the button modifier's second value.
                        val smallPadding = 8f
                        f2_2.b(
                            title,
                            androidx.compose.foundation.layout.a_2.j(
                                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                                smallPadding, 0.0f, 2
                            ),
                            0L, 0L, null, titleWeight, 0L, null, f1.k(3), 0L, 2, false, 2, 0,
                            titleStyle, composer, 196656, 3120, 54748
                        )
                        val description = x6.f_2.I(composer, R.string.dialog_daily_limit_fetch_address_descr)
                        val descriptionStyle: M_2 = (composerImpl.l(typographyLocal) as n2_2).k
                        val descriptionWeight = Y0.k.c
                        val padding = 16f
                        // The fourth value is smallPadding here, where dialogType 2 passes 30f.
                        f2_2.b(
                            description,
                            androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                                padding, padding, padding, smallPadding
                            ),
                            0L, 0L, null, descriptionWeight, 0L, null, f1.k(5), 0L, 0, false, 0, 0,
                            descriptionStyle, composer, 196656, 0, 64988
                        )
                        val buttonDefaults: T_2 = U.w_2.a
                        val buttonColors: U.v_2 = U.w_2.a(
                            (composerImpl.l(colorSchemeLocal) as U.D_2).j,
                            (composerImpl.l(colorSchemeLocal) as U.D_2).k,
                            composer
                        )
                        // Built with a_2.l(16f, 8f, 16f, 0.0f, 8), where dialogType 2 uses
                        // a_2.j(16f, 0.0f, 2).
                        val buttonModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            padding, smallPadding, padding, 0.0f, 8
                        )
                        // The bottom button runs negativeAction, with content ColorParams.b and
                        // flags 805306368.
                        v1_2.b(
                            negativeAction, buttonModifier, false, null, buttonColors, null, null, null,
                            ColorParams.b, composer, 805306368, 492
                        )
                        E.c_2.b(composer, androidx.compose.foundation.layout.c_2.j(modifier, 20f))
                        // One q(true) for the single a0() above.
                        composerImpl.q(true)
                    }
                }

                else -> {
                    // Same skip test as every branch. With changed 0x12, 0x12 and 0x11 = 0x10 =
                    // 16, so z() decides.
                    if ((changed and 0x11) == 16 && (composer as Y.q_2).z()) {
                        (composer as Y.q_2).P()
                    } else {
                        // The favorite-delete dialog keeps the structure and values of dialogType
                        // 0, except for the texts, the row modifier and the button contents.
                        val columnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        val columnPolicy = E.x_2.a(verticalArrangement, columnAlignment, composer, 0)
                        val composerImpl = composer as Y.q_2
                        val keyHash = composerImpl.P
                        val localMap: q0_2 = composerImpl.n()
                        val materialized = k0.a_2.c(composer, columnModifier)
                        val nodeFactory = J0.j.b
                        composerImpl.a0()
                        if (composerImpl.O) {
                            composerImpl.m(nodeFactory)
                        } else {
                            composerImpl.k0()
                        }
                        val setMeasurePolicy = J0.j.e
                        Y.b_2.o(composer, columnPolicy, setMeasurePolicy)
                        val setLocalMap = J0.j.d
                        Y.b_2.o(composer, localMap, setLocalMap)
                        val setKeyHash = J0.j.f
                        if (composerImpl.O || composerImpl.J() != keyHash) {
                            m1.k.r(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        val setModifier = J0.j.c
                        Y.b_2.o(composer, materialized, setModifier)
                        val title = x6.f_2.I(composer, R.string.favorite_delete_dialog_title)
                        val typographyLocal: f1_2 = o2_2.a
                        val titleStyle: M_2 = (composerImpl.l(typographyLocal) as n2_2).g
                        val titleWeight = Y0.k.e
                        val padding = 16f
                        f2_2.b(
                            title,
                            androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                                padding, padding, padding, padding
                            ),
                            0L, 0L, null, titleWeight, 0L, null, f1.k(5), 0L, 0, false, 0, 0,
                            titleStyle, composer, 196608, 0, 64988
                        )
                        val description = x6.f_2.I(composer, R.string.favorite_delete_dialog_descr)
                        val descriptionStyle: M_2 = (composerImpl.l(typographyLocal) as n2_2).k
                        val descriptionWeight = Y0.k.c
                        f2_2.b(
                            description,
                            androidx.compose.foundation.layout.a_2.l(
                                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                                padding, 0.0f, padding, 30f, 2
                            ),
                            0L, 0L, null, descriptionWeight, 0L, null, f1.k(5), 0L, 0, false, 0, 0,
                            descriptionStyle, composer, 196656, 0, 64988
                        )
                        // There is no c_2.f(modifier, 56f, ...) step here, unlike dialogType 0, so
                        // the row modifier is only c_2.c(modifier, 1.0f) before the background is
                        // added.
                        val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        val rowBackground = r0.p_2.b(0.1f, (composerImpl.l(U.F_2.a) as U.D_2).a)
                        val shape: V0.f_2 = l_2.a
                        val rowBackgroundModifier = androidx.compose.foundation.a_2.b(rowModifier, rowBackground, shape)
                        val rowPolicy: b0_2 = Z_2.a(horizontalArrangement, alignVerticallyCenter, composer, 48)
                        val rowKeyHash = composerImpl.P
                        val rowLocalMap: q0_2 = composerImpl.n()
                        val rowMaterialized = k0.a_2.c(composer, rowBackgroundModifier)
                        // Emit the row layout node
                        composerImpl.a0()
                        if (composerImpl.O) {
                            composerImpl.m(nodeFactory)
                        } else {
                            composerImpl.k0()
                        }
                        Y.b_2.o(composer, rowPolicy, setMeasurePolicy)
                        Y.b_2.o(composer, rowLocalMap, setLocalMap)
                        if (composerImpl.O || composerImpl.J() != rowKeyHash) {
                            m1.k.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        Y.b_2.o(composer, rowMaterialized, setModifier)
                        // The buttons show TextLambdas.a for positiveAction and TextLambdas.b for
                        // negativeAction, with the same modifier, shape and ints as dialogType 0.
                        v1_2.h(
                            positiveAction, c0_2.a(rowScope, modifier), false, shape, null, null,
                            TextLambdas.a, composer, 805309440, 500
                        )
                        v1_2.h(
                            negativeAction, c0_2.a(rowScope, modifier), false, shape, null, null,
                            TextLambdas.b, composer, 805309440, 500
                        )
                        // The row is paired first, then the column, matching the two a0() calls.
                        composerImpl.q(true)
                        composerImpl.q(true)
                    }
                }
            }

        // Every branch reaches this line, the skip path included.
        return Unit
    }
}
