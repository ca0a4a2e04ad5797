package Z9

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The flow's first value (`first`), under the name Glance's state copy uses. */
suspend fun <T> Flow<T>.j(): T = first()
