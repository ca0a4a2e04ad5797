package animation

/** One arc of Compose's ArcSpline. */
internal typealias ArcSegment = androidx.compose.animation.core.ArcSpline.Arc
