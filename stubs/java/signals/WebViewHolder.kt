package signals

import com.google.android.gms.internal.ads.tl
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the Mobile Ads SDK's signal WebView (play-services-ads is not served here): its
 * event logger, retry count and state; no WebView is made, so initialising only counts as done.
 */
class WebViewHolder {
    @JvmField val eventLogger = tl()
    @JvmField val retryCount = AtomicInteger(0)
    @JvmField val initialized = AtomicBoolean(false)

    fun initializeWebView() {
        initialized.set(true)
    }
}
