package aa

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** kotlinx.coroutines' flow fusion under the name R8 gave it: [b] runs a flow on a context. */
object c_2 {
    @JvmStatic
    fun <T> b(flow: Flow<T>, context: CoroutineContext, capacity: Int, overflow: BufferOverflow?, defaults: Int): Flow<T> =
        flow.flowOn(context)
}
