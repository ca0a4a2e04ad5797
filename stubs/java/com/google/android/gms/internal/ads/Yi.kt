package com.google.android.gms.internal.ads

import android.util.Log
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

/** Stand-in for the Google Mobile Ads SDK's future-failure logger (play-services-ads is not served here). */
object Yi {
    /** Logs the failure of [future] under [tag]. */
    @JvmStatic
    fun g(future: ListenableFuture<*>, tag: String) {
        @Suppress("UNCHECKED_CAST")
        Futures.addCallback(future as ListenableFuture<Any?>, object : FutureCallback<Any?> {
            override fun onSuccess(result: Any?) {}

            override fun onFailure(t: Throwable) {
                Log.w("Ads", tag, t)
            }
        }, MoreExecutors.directExecutor())
    }
}
