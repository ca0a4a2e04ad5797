/*
 * Handles each location emitted to the collector. It counts the update in the shared counter,
 * stores the location in the shared holder, and from the second update on resumes the waiting
 * continuation with that location while the continuation is still active.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gps.reset

import android.location.Location
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

@Suppress("UNCHECKED_CAST")
internal class LocationCollectLambda(
    private val updateCount: Ref.IntRef,
    private val lastLocation: Ref.ObjectRef<Location?>,
    private val continuation: CancellableContinuation<Location?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {
    @JvmField
    var location: Any? = null

    override fun create(param: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = LocationCollectLambda(updateCount, lastLocation, continuation, completion as Continuation<Any?>)
        // The emitted value is carried in this field because invokeSuspend receives no argument
        // for it.
        lambda.location = param
        return lambda as Continuation<Unit>
    }

    override fun invoke(param: Any?, completion: Continuation<Unit>): Any? {
        return (create(param as Location?, completion) as LocationCollectLambda).invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val location = this.location as Location?
        val update = ++updateCount.element
        lastLocation.element = location
        // Every update is remembered, but only the second one resumes the waiting continuation.
        if (update >= 2 && continuation.isActive) {
            continuation.resumeWith(Result.success(location))
        }
        return kotlin.Unit
    }
}
