package app.overlay

/** Stand-in for the floating-bubble library's service side: the kinds of window it shows. */
interface OverlayService {
    enum class ViewId { BUBBLE, CLOSE, BOTTOM }
}
