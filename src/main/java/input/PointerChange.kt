package input

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
