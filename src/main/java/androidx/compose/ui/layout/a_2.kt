package androidx.compose.ui.layout

/** Compose's layout-id reader under the name R8 gave its file class. */
object a_2 {
    @JvmStatic
    fun a(measurable: Measurable): Any? = measurable.layoutId
}
