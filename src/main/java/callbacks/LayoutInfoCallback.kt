package callbacks

/** Receives each window layout value that androidx.window's consumer proxy forwards. */
fun interface LayoutInfoCallback {
    fun accept(value: Any?)
}
