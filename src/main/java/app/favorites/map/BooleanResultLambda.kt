package app.favorites.map

import app.task.FlowHolder
import kotlinx.coroutines.CoroutineScope

class BooleanResultLambda(
    val owner: FlowHolder,
    val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    // Reports whether the holder's last result carries a value
    override suspend fun invoke(scope: CoroutineScope) {
        val result = owner.lastResult()
        // A missing result and a result whose value is null both report false.
        val hasValue = result?.value() != null
        callback(hasValue)
    }
}
