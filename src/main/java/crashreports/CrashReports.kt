package crashreports

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

// Crashlytics' breadcrumb and report internals as MultiAdapter's copy names them, with the members
// it uses.

/** The breadcrumb logger: its core, whose common worker writes the log. */
class EventLogger(@JvmField val impl: Core)

/** Crashlytics' core: when it started, its workers and the breadcrumb log. */
class Core(@JvmField val startTime: Long, @JvmField val workers: Workers) {
    @JvmField val log = ArrayList<Pair<Long, String>>()
}

class Workers(@JvmField val common: ExecutorService)

/** Writes a breadcrumb ([message], [elapsed] ms after start) to the core's log. */
class LogEventTask(private val core: Core, private val elapsed: Long, private val message: String, private val kind: Int) : Runnable {
    override fun run() {
        synchronized(core.log) { core.log.add(elapsed to message) }
    }
}

/** Formats a property as "Name(value)". */
object PropertyFormatter {
    @JvmStatic
    fun format(builder: StringBuilder, value: String, end: Char): String = builder.append(value).append(end).toString()
}

/** The sender of crash reports, on its worker. */
class SignalProvider(@JvmField val collector: Collector)

class Collector(@JvmField val reporter: Reporter, @JvmField val worker: Worker) {
    @JvmField val pendingEvents = ArrayList<String>()
}

class Worker(@JvmField val executor: Executor)

/** Sends the reports; none is kept here, so there is nothing to send. */
class Reporter {
    fun sendReports(executor: Executor, settings: Any?): Task<Void> = Tasks.forResult(null)
}

object SignalCollector {
    /** Logs the events waiting for a report, and clears them. */
    @JvmStatic
    fun logPendingEvents(collector: Collector): Task<Void> {
        synchronized(collector.pendingEvents) { collector.pendingEvents.clear() }
        return Tasks.forResult(null)
    }
}
