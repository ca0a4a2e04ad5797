/*
 * Adapts Firebase's four executor qualifiers (Background, Lightweight, Blocking, UiThread) into
 * CoroutineDispatchers for the Firebase component container. Each companion instance fixes one
 * kind. create looks up the Executor registered under that qualifier and wraps it with
 * asCoroutineDispatcher, so the container must already provide that executor.
 */
package app.di.factory

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

internal class ExecutorComponentFactory(private val kind: Int) : ComponentFactory<CoroutineDispatcher> {
    override fun create(container: ComponentContainer): CoroutineDispatcher {
        // kind 0, 1 and 2 select Background, Lightweight and Blocking. Every other value,
        // including 3 and negatives, falls through to UiThread.
        return when (kind) {
            0 -> container.get(Qualified.qualified(Background::class.java, Executor::class.java)).asCoroutineDispatcher()
            1 -> container.get(Qualified.qualified(Lightweight::class.java, Executor::class.java)).asCoroutineDispatcher()
            2 -> container.get(Qualified.qualified(Blocking::class.java, Executor::class.java)).asCoroutineDispatcher()
            else -> container.get(Qualified.qualified(UiThread::class.java, Executor::class.java)).asCoroutineDispatcher()
        }
    }

    companion object {
        @JvmField
        val backgroundExecutor = ExecutorComponentFactory(0)

        @JvmField
        val lightweightExecutor = ExecutorComponentFactory(1)

        @JvmField
        val blockingExecutor = ExecutorComponentFactory(2)

        @JvmField
        val uiExecutor = ExecutorComponentFactory(3)
    }
}
