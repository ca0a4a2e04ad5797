package scheduling

import kotlinx.coroutines.Dispatchers

/** The dispatcher for blocking input and output, kotlinx.coroutines' Dispatchers.IO. */
object DispatcherSet {
    val dispatcher = Dispatchers.IO
}
