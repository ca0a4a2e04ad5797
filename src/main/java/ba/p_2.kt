package ba

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** kotlinx.coroutines' main dispatcher under the name R8 gave it. */
object p_2 {
    @JvmField val a: MainCoroutineDispatcher = Dispatchers.Main
}
