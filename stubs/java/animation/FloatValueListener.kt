package animation

/** Stand-in for the floating-bubble library's listener of an animated float value. */
fun interface FloatValueListener {
    fun onValueChanged(f: Float)
}
