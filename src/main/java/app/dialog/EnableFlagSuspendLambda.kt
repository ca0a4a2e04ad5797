/*
 * Sets flagState to true when this suspend block runs; the WorkScope argument is not read.
 */
package app.dialog

import async.WorkScope
import composition.ObservableState

class EnableFlagSuspendLambda(
    val flagState: ObservableState<Boolean>,
) : suspend (WorkScope) -> Unit {
    override suspend fun invoke(p1: WorkScope) {
        flagState.value = true
    }
}
