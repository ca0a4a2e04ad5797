package app.work

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.JobListenableFuture
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture

/** WorkManager's CoroutineWorker members under the names the lambdas here call. */
internal val CoroutineWorker.g: SettableFuture<ListenableWorker.Result> get() = future

internal suspend fun CoroutineWorker.a(): ListenableWorker.Result = doWork()

internal fun <V> SettableFuture<V>.j(value: V) = set(value)

internal fun <V> SettableFuture<V>.k(error: Throwable) = setException(error)

/** The future of getForegroundInfoAsync, a JobListenableFuture (internal in work-runtime). */
typealias WorkFuture = ListenableFuture<ForegroundInfo>

@Suppress("UNCHECKED_CAST")
internal val WorkFuture.future: JobListenableFuture<ForegroundInfo> get() = this as JobListenableFuture<ForegroundInfo>

internal fun JobListenableFuture<ForegroundInfo>.j(value: ForegroundInfo) = complete(value)
