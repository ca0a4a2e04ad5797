package crashreport

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import settings.CrashSettingsSource

// Crashlytics' controller as DelegatingHandler's copy of its uncaught-exception handler reads it.

/** The crash controller and its workers; it writes the report of an uncaught exception. */
abstract class CrashController(val workers: CrashWorkers) {
    abstract fun writeReport(signal: SignalProvider): Task<Any?>
}

/** Crashlytics' workers; [common] runs the crash reports in order. */
class CrashWorkers(val common: Worker)

/** A worker: tasks chained on [tail] under [lock] run one after another on [executor]. */
class Worker(val executor: Executor) {
    val lock = Any()
    var tail: Task<Any?> = Tasks.forResult(null)
}

/** Writes the report of an uncaught exception [e] of [thread] at [timestamp]. */
class SignalProvider(
    val controller: CrashController,
    val timestamp: Long,
    val e: Throwable?,
    val thread: Thread,
    val settings: CrashSettingsSource?,
)

object TaskUtils {
    @JvmStatic
    fun <T> await(task: Task<T>): T = Tasks.await(task)
}
