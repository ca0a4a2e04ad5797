/*
 * Runs the coroutine that collects location updates for one reset and routes their outcome into a
 * waiting continuation. ResetGpsWaitLambda launches it with that continuation, a shared update
 * counter and a shared last-location holder. It subscribes to
 * viewModel.locationClient.locationUpdates(), hands flow errors to ResetGpsErrorLambda and each
 * emitted location to LocationCollectLambda, and those two resume the continuation. Label 0 starts
 * collection, and label 1 is the state it resumes in once collection ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gps.reset

import android.location.Location
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

@Suppress("UNCHECKED_CAST")
internal class CollectLocationLambda(
    private val viewModel: FakeGpsResetViewModel,
    private val continuation: CancellableContinuation<Location?>,
    private val updateCount: Ref.IntRef,
    private val lastLocation: Ref.ObjectRef<Location?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * Builds a fresh instance with the same shared references, so each launch runs with its own
     * label starting at 0.
     */
    override fun create(param: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CollectLocationLambda(viewModel, continuation, updateCount, lastLocation, completion as Continuation<Any?>)
            as Continuation<Unit>
    }

    override fun invoke(param: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(param, completion) as CollectLocationLambda).invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            result.throwOnFailure()
        } else if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Any failure while collecting fails the waiting continuation.
        try {
            when (label) {
                0 -> {
                    val provider = viewModel.locationClient
                    val requestLocation = provider.locationUpdates()
                        .catch(ResetGpsErrorLambda(continuation, null) as suspend FlowCollector<Location>.(Throwable) -> Unit)
                    val collectLambda = LocationCollectLambda(updateCount, lastLocation, continuation, null)
                    // Set before collection starts, so that when collectLatest finishes and
                    // resumes this object, invokeSuspend takes the label 1 branch.
                    label = 1
                    val collect: suspend () -> Unit = {
                        requestLocation.collectLatest(collectLambda as suspend (Location) -> Unit)
                    }
                    // collectLatest returns only when the flow completes or fails, so this usually
                    // suspends; a synchronous return falls through to the Unit result.
                    if (collect.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                1 -> result.throwOnFailure()
            }
        } catch (error: Exception) {
            // The continuation may already have been resumed by a location or by the error
            // handler, and a second resume would throw, hence the check.
            if (continuation.isActive) {
                continuation.resumeWith(Result.failure(error))
            }
        }
        return kotlin.Unit
    }
}
