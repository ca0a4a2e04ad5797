package input

typealias PointerScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope
