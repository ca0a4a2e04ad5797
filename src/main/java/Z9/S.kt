package Z9

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines' StateFlow factories under the name R8 gave them. */
object S {
    /** `MutableStateFlow(value)`. */
    @JvmStatic
    fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
