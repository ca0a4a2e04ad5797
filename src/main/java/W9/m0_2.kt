package W9

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** kotlinx.coroutines' Job under the name R8 gave it: [a] is its context key. */
object m0_2 {
    @JvmField val a: CoroutineContext.Key<Job> = Job
}

/** CoroutineContext.get(key). */
fun <E : CoroutineContext.Element> CoroutineContext.h(key: CoroutineContext.Key<E>): E? = get(key)
