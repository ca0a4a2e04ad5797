package input

typealias PointerEvent = androidx.compose.ui.input.pointer.PointerEvent
