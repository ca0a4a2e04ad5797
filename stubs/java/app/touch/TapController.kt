package app.touch

/**
 * Stand-in for the floating-bubble library's tap detector (TouchListener kind 0): the time of the
 * last tap and whether a tap repeats it; [onTapUp] hands a tap to [onTap].
 */
class TapController(private val onTap: (repeat: Boolean) -> Unit) {
    var lastTapUpTime = 0L
    var isRepeatTap = false

    fun onTapUp() = onTap(isRepeatTap)
}
