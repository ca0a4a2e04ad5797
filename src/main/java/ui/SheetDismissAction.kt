/*
 * Kind 1 keeps node.u in step with the value J0.g_2.f returns for w1_2.b. A null value passes any
 * existing delegate to node.I0 and clears u. A non-null value with no delegate builds T.b_2 from
 * the node's q, r and s fields, a T1.f_2 producer and a kind-0 instance of this class, then passes
 * it to node.H0 and stores it in u. When the state already matches, nothing changes and Unit is
 * returned.
 */
package ui

import U.O_2
import U.u1_2
import U.v1_2
import U.w1_2

// Kind 0 returns the default value; otherwise the delegated node is added or removed depending on
// the local value read from the node.
class SheetDismissAction(
    val sheetHolder: O_2,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        val node = sheetHolder
        when (kind) {
            0 -> {
                val configuration = J0.g_2.f(node, w1_2.b) as u1_2?
                return v1_2.a
            }
            else -> {
                if ((J0.g_2.f(node, w1_2.b) as u1_2?) == null) {
                    val existing = node.u
                    if (existing != null) {
                        node.I0(existing)
                        node.u = null
                    }
                } else if (node.u == null) {
                    val colorProducer = T1.f_2(node, 2)
                    val alphaProvider = SheetDismissAction(node, 0)
                    val defaultSpec: x.p0_2 = T.k.a
                    val radius = node.s
                    val interactionSource = node.q
                    val bounded = node.r
                    val delegate = T.b_2(interactionSource, bounded, radius, colorProducer, alphaProvider)
                    node.H0(delegate)
                    node.u = delegate
                }
                return Unit
            }
        }
    }
}
