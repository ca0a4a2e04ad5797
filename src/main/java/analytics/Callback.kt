package analytics

import android.os.Bundle

/** Crashlytics' receiver of analytics events, as MultiAdapter's copy names it. */
interface Callback {
    fun onEvent(name: String, params: Bundle)
}
