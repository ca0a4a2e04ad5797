/*
 * Emits a single layout node built from a measure policy and a modifier, and draws the icon and
 * its text inside it. The node's fields are written through the composer between composerImpl.a0()
 * and composerImpl.q(true), in a fixed order.
 */
package app.ui.map

import Y.J
import Y.O
import Y.P
import Y.a0
import Y.k0
import Y.m
import Y.n
import Y.q
import Y.z
import app.ui.support.AppUtils

// Emits a layout node that fills its parent and holds an icon with a localized content description.
class FillWidthLabel(val iconId: Int, val textId: Int) :
    Function2<Y.m_2, Int, Unit> {
    override fun invoke(composer: Y.m_2, p1: Int) {
        // When the low two bits of p1 equal 2 and composer.z() returns true, only composer.P()
        // runs and nothing is emitted.
        if ((p1 and 3) == 2 && (composer as Y.q_2).z()) {
            composer.P()
        } else {
            val alignment = k0.c_2.e
            val modifier = androidx.compose.foundation.layout.c_2.c
            val measurePolicy = E.r_2.d(alignment, false)
            val composerImpl = composer as Y.q_2
            val compositeKeyHash = composerImpl.P
            val compositionLocalMap = composerImpl.n()
            val modifier2 = k0.a_2.c(composer, modifier)
            val factory2 = J0.j.b
            composerImpl.a0()
            // The node is created through factory2 only when composerImpl.O is set; otherwise k0()
            // is called.
            if (composerImpl.O) {
                composerImpl.m(factory2)
            } else {
                composerImpl.k0()
            }

            Y.b_2.o(composer, measurePolicy, J0.j.e)
            Y.b_2.o(
                composer,
                compositionLocalMap,
                J0.j.d
            )
            val function2 = J0.j.f
            // The composite key hash is written only when O is set or J() differs from
            // compositeKeyHash, so an unchanged hash is not written again.
            if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                m1.k.r(
                    compositeKeyHash,
                    composerImpl,
                    compositeKeyHash,
                    function2
                )
            }

            Y.b_2.o(
                composer,
                modifier2,
                J0.j.c
            )
            // iconId is resolved through s7.b_2.U and textId through AppUtils.getStringResource
            // before both are passed to U.i0_2.a.
            U.i0_2.a(
                s7.b_2.U(this.iconId, 0, composer),
                AppUtils.getStringResource(composer, this.textId),
                null, 0L, composer, 0, 12
            )
            // Ends the sequence begun at a0(), after every field write above.
            composerImpl.q(true)
        }
    }
}
