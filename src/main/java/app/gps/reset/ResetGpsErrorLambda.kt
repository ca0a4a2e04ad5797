/*
 * Acts as the catch handler of the location flow built by CollectLocationLambda. Each caught
 * throwable gets a new instance, whose invokeSuspend prints the stack trace and fails the shared
 * continuation while it is active.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.gps.reset

import android.location.Location
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles an error of the location flow: logs it and fails the waiting continuation if it is still active.
 */
internal class ResetGpsErrorLambda(
    private val continuation: CancellableContinuation<Location?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<FlowCollector<*>, Throwable, Continuation<Unit>, Any?> {
    @JvmField
    var error: Throwable? = null

    override fun invoke(flowCollector: FlowCollector<*>, error: Throwable, continuation: Continuation<Unit>): Any? {
        // A fresh instance per error keeps the error field of each failure separate; the only
        // thing shared between instances is the outer continuation.
        val lambda = ResetGpsErrorLambda(this.continuation, continuation as Continuation<Any?>)
        lambda.error = error
        return lambda.invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val throwable = error!!
        throwable.message
        throwable.printStackTrace()
        // Skipped when a location or an earlier error has already completed the wait, because a
        // second resume would throw.
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(throwable))
        }
        return kotlin.Unit
    }
}
