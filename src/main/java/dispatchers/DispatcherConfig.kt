package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the services' own scopes run on. */
object DispatcherConfig {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
