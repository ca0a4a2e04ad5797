package Z9

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow

/** kotlinx.coroutines' StateFlow factories under the name R8 gave them. */
object S {
    /** `MutableStateFlow(value)`. */
    @JvmStatic
    fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** `channelFlow(block)`: a flow whose values [block] sends. */
    @JvmStatic
    fun <T> e(block: suspend (ProducerScope<T>) -> Unit): Flow<T> = channelFlow { block(this) }
}
