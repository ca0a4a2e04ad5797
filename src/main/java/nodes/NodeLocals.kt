package nodes

import material.TextColorNode

/** Reads a composition local's value at a node (currentValueOf). */
object NodeLocals {
    fun currentValueOf(node: TextColorNode, local: Any): Any? = node.values[local]
}
