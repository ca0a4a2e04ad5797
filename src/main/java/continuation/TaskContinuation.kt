package continuation

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import crashreport.SignalProvider

/** Chains the crash report of [provider] after the previous task. */
class TaskContinuation(private val provider: SignalProvider, private val kind: Int) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = provider.controller.writeReport(provider)
}
