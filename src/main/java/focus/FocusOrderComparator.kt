package focus

import java.util.Comparator
import tree.FocusNode
import tree.FocusNodeLookup

/**
 * A [comparator][Comparator] that orders [FocusModifier]s by the position of their nodes in the
 * hierarchy. Focusable modifiers come before the others.
 */
internal class FocusOrderComparator : Comparator<FocusModifier> {
    /**
     * Focusable modifiers sort before non-focusable ones. Two non-focusable modifiers compare as
     * equal, so a stable sort keeps their input order.
     */
    override fun compare(first: FocusModifier, second: FocusModifier): Int {
        return when {
            // If both modifiers are focusable, traverse the tree to find the first common ancestor
            // and compare their corresponding parents.
            first.isFocusable && second.isFocusable -> {
                val firstNode = FocusNodeLookup.findFocusNode(first)
                val secondNode = FocusNodeLookup.findFocusNode(second)
                // Modifiers on the same node have no order between them.
                if (firstNode == secondNode) return 0

                // Ancestor chains, ordered from the root down to the node itself.
                val firstParents = ArrayList<FocusNode>(16)
                // add(0, ...) puts each parent in front, so the list runs root-first. The capacity
                // of 16 is only a starting size and grows for deeper chains.
                var node: FocusNode? = firstNode
                while (node != null) {
                    firstParents.add(0, node)
                    node = node.parent
                }
                val secondParents = ArrayList<FocusNode>(16)
                node = secondNode
                while (node != null) {
                    secondParents.add(0, node)
                    node = node.parent
                }

                // The first pair of ancestors that differ are siblings: their place order among
                // their common parent's children decides the order.
                for (i in 0..minOf(firstParents.size - 1, secondParents.size - 1)) {
                    val firstParent = firstParents[i]
                    val secondParent = secondParents[i]
                    if (firstParent != secondParent) {
                        return firstParent.placeOrder.compareTo(secondParent.placeOrder)
                    }
                }
                // Reached when one chain is a prefix of the other, which includes one node being
                // an ancestor of the other.
                throw IllegalStateException("Could not find a common ancestor between the two FocusModifiers.")
            }

            // If one of the modifiers is focusable, then the focusable modifier comes first
            first.isFocusable -> -1
            second.isFocusable -> 1

            // If none of the modifiers are focusable, then their order doesn't matter.
            else -> 0
        }
    }

    /**
     * The comparator holds no state, so this one instance can be shared.
     */
    companion object {
        val instance: FocusOrderComparator = FocusOrderComparator()
    }
}
