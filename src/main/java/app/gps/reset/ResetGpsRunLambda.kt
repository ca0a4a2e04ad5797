/*
 * Runs a single call to viewModel.resetAndFetchLocation as a coroutine body that takes a
 * CoroutineScope. Label 0 starts the call and passes COROUTINE_SUSPENDED up if the call suspends.
 * Once resumed, label 1 only rethrows a failure, and the body then finishes with Unit, so the
 * fetched value is discarded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gps.reset

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
internal class ResetGpsRunLambda(
    private val viewModel: FakeGpsResetViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(param: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResetGpsRunLambda(viewModel, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(param: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(param, completion) as ResetGpsRunLambda).invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Set before the call because a suspended resetAndFetchLocation resumes this same
                // object, and the label 1 branch must then run instead of starting a second reset.
                label = 1
                if (viewModel.resetAndFetchLocation(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
