/*
 * Names Compose's DelegatingNode, a node that delegates to others, here.
 */
package uinode

typealias DelegatingNode = androidx.compose.ui.node.DelegatingNode
