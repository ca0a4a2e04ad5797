/*
 * Short names for creating a coroutine scope, a parent job and a launch.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch as launchJob

// The services' names for kotlinx.coroutines' scope, job and launch.

typealias Job = kotlinx.coroutines.Job

fun createScope(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

/**
 * A SupervisorJob keeps the failure of one child from cancelling the other children.
 */
fun parentJob(): Job = SupervisorJob()

fun CoroutineScope.launch(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): Job = launchJob(block = block)
