/*
 * Supplies fixed text content for dialog buttons and labels, choosing one of nine variants by the
 * integer given to the constructor. Each variant reads a string resource through f_2.I and hands
 * it to f2_2.b along with the composer. The companion object creates one shared instance per
 * index, and callers pass these instances rather than constructing new ones. Variants 2 and 6 show
 * the same string, and so do 7 and the else branch. Only variant 4 always runs without first
 * asking the composer whether it can skip.
 */
package app.dialog

import U.f2_2
import U.n2_2
import U.o2_2
import U0.M_2
import Y.f1_2
import com.zalnorio.fakegps.R
import app.ui.support.f_2
import Y.P
import Y.l
import Y.z
import U.l
import k0.a

// Composable button and text slots for the dialogs, selected by index.
class MockDialogSlots(@JvmField val index: Int) : Function3<Any, Y.m_2, Int, Unit> {
    /**
     * Casts composer to Y.q_2 wherever it uses it, so a composer of any other type fails with
     * ClassCastException. The receiver argument is never read.
     */
    override fun invoke(receiver: Any, composer: Y.m_2, changed: Int) {
        when (index) {
            0 -> {
                // Skip when the composer reports nothing changed.
                if ((changed and 0x11) == 16 && (composer as Y.q_2).z()) {
                    (composer as Y.q_2).P()
                } else {
                    // The final 131070 is passed the same way in the branches that supply only
                    // text. Branch 3 changes it.
                    f2_2.b(f_2.I(composer, R.string.cancel), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }

            1 -> {
                // Worked example: changed 0x10 gives 0x10 and 0x11 = 16, so the branch calls P()
                // if z() is also true. Changed 0x11 gives 17, so the text is always emitted.
                if ((changed and 0x11) == 16 && (composer as Y.q_2).z()) {
                    (composer as Y.q_2).P()
                } else {
                    f2_2.b(f_2.I(composer, R.string.delete), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }

            2 -> {
                if ((changed and 0x11) == 16 && (composer as Y.q_2).z()) {
                    (composer as Y.q_2).P()
                } else {
                    f2_2.b(f_2.I(composer, R.string.see_premium), null, 0L, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }

            3 -> {
                if ((changed and 0x11) == 16 && (composer as Y.q_2).z()) {
                    (composer as Y.q_2).P()
                } else {
                    val text = f_2.I(composer, R.string.close)
                    val colorsLocal: f1_2 = U.F_2.a
                    // The mask 131066 differs from 131070 only by the bit worth 4. This is also
                    // the only button branch that fills the third argument, with the o color read
                    // from the composition local U.F_2.a.
                    f2_2.b(text, null, ((composer as Y.q_2).l(colorsLocal) as U.D_2).o, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 131066)
                }
            }

            // Has no skip check, so it re-reads the string, typography and color on every call.
            4 -> {
                val text = f_2.I(composer, R.string.dialog_first_mock_error_open_maps)
                val typographyLocal: f1_2 = o2_2.a
                val q = composer as Y.q_2
                val style: M_2 = (q.l(typographyLocal) as n2_2).l
                val color = (q.l(U.F_2.a) as U.D_2).w_3
                // Unlike the other branches, it passes 48 as the changed value and supplies a
                // modifier built with 16f and 4f, a style and a color. It ends with the mask
                // 65528.
                f2_2.b(text, androidx.compose.foundation.layout.a_2.l(k0.m_2.a, 16f, 4f, 0.0f, 0.0f, 12), color, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528)
            }

            5 -> {
                if ((changed and 0x11) == 16 && (composer as Y.q_2).z()) {
                    (composer as Y.q_2).P()
                } else {
                    f2_2.b(f_2.I(composer, R.string.dialog_first_mock_btn), null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }

            6 -> {
                if ((changed and 0x11) == 16 && (composer as Y.q_2).z()) {
                    (composer as Y.q_2).P()
                } else {
                    // Shows the same string as index 2, even though it is a separate instance.
                    f2_2.b(f_2.I(composer, R.string.see_premium), null, 0L, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }

            7 -> {
                if ((changed and 0x11) == 16 && (composer as Y.q_2).z()) {
                    (composer as Y.q_2).P()
                } else {
                    f2_2.b(f_2.I(composer, R.string.paywall_premium), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }

            else -> {
                // Handles index 8 and any unlisted index, producing the same text as index 7.
                if ((changed and 0x11) == 16 && (composer as Y.q_2).z()) {
                    (composer as Y.q_2).P()
                } else {
                    f2_2.b(f_2.I(composer, R.string.paywall_premium), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
        }
    }

    /**
     * Each instance holds only its index, so one instance can serve every call. Indices run from 0
     * to 8, and 8 is handled by the else branch.
     */
    companion object {
        @JvmField
        val cancelButton = MockDialogSlots(0)
        @JvmField
        val deleteButton = MockDialogSlots(1)
        @JvmField
        val seePremiumTextButton = MockDialogSlots(2)
        @JvmField
        val closeButton = MockDialogSlots(3)
        @JvmField
        val openMapsVisibility = MockDialogSlots(4)
        @JvmField
        val mockConfirmButton = MockDialogSlots(5)
        @JvmField
        val seePremiumButton = MockDialogSlots(6)
        @JvmField
        val paywallPremiumButton = MockDialogSlots(7)
        @JvmField
        val paywallDefaultButton = MockDialogSlots(8)
    }
}
