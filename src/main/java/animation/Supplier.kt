package animation

/** Here the name stands for the easing of a keyframe (FloatKeyPair is a KeyframeEntity of Float). */
typealias Supplier = androidx.compose.animation.core.Easing
