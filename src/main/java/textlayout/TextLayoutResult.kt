/*
 * Names Compose's TextLayoutResult, a measured text's layout, here.
 */
package textlayout

typealias TextLayoutResult = androidx.compose.ui.text.TextLayoutResult
