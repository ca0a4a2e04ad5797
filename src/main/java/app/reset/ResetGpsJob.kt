package app.reset

import app.gps.reset.FakeGpsResetViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The confirmed reset: the view model resets the GPS and reads the location again. */
class ResetGpsJob(
    private val viewModel: FakeGpsResetViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resetAndFetchLocation()
}
