package adsupdate

import android.content.Context
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * Stand-in for the Google Mobile Ads SDK's debug-logging updater (play-services-ads is not
 * served here, and no ad server is reached): the update completes at once and leaves logging off.
 */
class AdDebugLogUpdater(private val context: Context) {
    fun updateEnablement(): ListenableFuture<Void?> = Futures.immediateFuture(null)
}
