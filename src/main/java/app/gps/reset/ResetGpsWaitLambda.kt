/*
 * Waits for a location produced by a separately launched collector and returns it as this
 * coroutine's result. On first entry it creates a cancellable continuation tied to this coroutine
 * and launches CollectLocationLambda in viewModelScope to feed that continuation. It stores the
 * launched job in viewModel.resetJob and then suspends. The collector resumes it with the second
 * location or with an error, and label 1 then rethrows the failure or returns the location.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gps.reset

import android.location.Location
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

@Suppress("UNCHECKED_CAST")
internal class ResetGpsWaitLambda(
    private val viewModel: FakeGpsResetViewModel,
    private val lastLocation: Ref.ObjectRef<Location?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(param: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResetGpsWaitLambda(viewModel, lastLocation, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(param: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(param, completion) as ResetGpsWaitLambda).invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            result.throwOnFailure()
            label = 1
            // Suspends until the collecting job resumes with a location or an error.
            val waitResult = CancellableContinuationImpl<Location?>(this.intercepted(), 1)
            // Links the wait to this coroutine's job, so cancelling the caller also cancels the
            // wait.
            waitResult.initCancellability()
            // A fresh counter for each wait, so the second-update rule in LocationCollectLambda
            // counts from zero on every reset.
            val requestCount = Ref.IntRef()
            val job = viewModel.viewModelScope.launch(
                block = CollectLocationLambda(viewModel, waitResult, requestCount, lastLocation, null)
                    as suspend CoroutineScope.() -> Unit
            )
            // Nothing here cancels this job, so collection continues after the wait resumes until
            // the flow ends or the stored job is cancelled.
            viewModel.resetJob = job
            val outcome = waitResult.getResult()
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            return outcome
        }
        if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.throwOnFailure()
        return result.getOrNull()
    }
}
