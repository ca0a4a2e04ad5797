package ui

/** Material 3's slider state, whose drag end the merged handler (ErrorHandlerLambda, kind 1) calls. */
typealias DragHandlerState = androidx.compose.material3.SliderState
