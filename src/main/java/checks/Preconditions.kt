package checks

/** Play services' argument checks. */
object Preconditions {
    /** Play services' `checkNotNull`: throws a NullPointerException with [errorMessage] when [reference] is null. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> checkNotNull(reference: T?, errorMessage: Any): T =
        com.google.android.gms.common.internal.Preconditions.checkNotNull(reference as T, errorMessage)

    @JvmStatic
    fun <T : Any> checkNotNull(reference: T?): T = com.google.android.gms.common.internal.Preconditions.checkNotNull(reference)
}
