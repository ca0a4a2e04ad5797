package com.google.android.gms.internal.ads

import com.google.common.util.concurrent.C_2
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the Google Mobile Ads SDK's background executor (play-services-ads is not served
 * here): [a] runs tasks on one background thread and gives their futures ([c]).
 */
class Ud private constructor(private val executor: Executor) : Executor by executor {

    /** Runs [task] and gives its future. */
    fun c(task: Callable<out Any?>): C_2 {
        val future = FutureTask<Any?> { task.call() }
        execute(future)
        return object : C_2 {
            override fun addListener(listener: Runnable, listenerExecutor: Executor) =
                execute { runCatching { future.get() }; listenerExecutor.execute(listener) }
            override fun cancel(mayInterruptIfRunning: Boolean) = future.cancel(mayInterruptIfRunning)
            override fun isCancelled() = future.isCancelled
            override fun isDone() = future.isDone
            override fun get(): Any? = future.get()
            override fun get(timeout: Long, unit: TimeUnit): Any? = future.get(timeout, unit)
        }
    }

    companion object {
        @JvmField
        val a = Ud(Executors.newSingleThreadExecutor())
    }
}
