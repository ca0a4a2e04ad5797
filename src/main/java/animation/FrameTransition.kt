package animation

/** Compose's Transition, whose frame callback is BubbleLambda kind 1. */
typealias FrameTransition = androidx.compose.animation.core.Transition<*>
