/*
 * Holds the suspended state of a call to viewModel.awaitLocation and re-enters that method with
 * this object when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gps.reset

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
internal class ResetGpsContinuation(
    private val viewModel: FakeGpsResetViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedViewModel: FakeGpsResetViewModel? = null
    var savedLastLocation: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var stateLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the low bits; for example, 1 becomes -2147483647.
        // awaitLocation then receives this object with the flag set.
        this.stateLabel = this.stateLabel or Integer.MIN_VALUE
        val locationResult = viewModel.awaitLocation(this)
        return if (locationResult === COROUTINE_SUSPENDED) locationResult else Result.success(locationResult)
    }
}
