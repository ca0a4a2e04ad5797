/*
 * Keeps the suspended state of viewModel.resetAndFetchLocation and re-enters that method with this
 * object. It carries fields for a saved view model, a location, two flags and the last result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gps.reset

import android.location.Location
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class ResetGpsSuspendContinuation(
    private val viewModel: FakeGpsResetViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedViewModel: FakeGpsResetViewModel? = null
    var location: Location? = null
    var wasGpsEnabled: Boolean = false
    var wasFakeStopClicked: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit on label while keeping its low bits before re-entering.
        this.label = this.label or Integer.MIN_VALUE
        return viewModel.resetAndFetchLocation(this)
    }
}
