package tracking

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.zalnorio.fakegps.R
import org.json.JSONObject

/** The app's Mixpanel connector: one Mixpanel instance for the project token of `R.string.mixpanel_token`. */
class EventSink private constructor(private val mixpanel: MixpanelAPI) {
    /** Whether the user opted out, so that nothing more is sent. */
    val emitted: Boolean get() = mixpanel.hasOptedOutTracking()

    /** Sends the event [eventName] with [properties]; [isAutomatic] marks events the SDK records by itself. */
    fun emit(properties: JSONObject?, eventName: String, isAutomatic: Boolean) {
        mixpanel.track(eventName, properties)
    }

    companion object {
        @Volatile
        private var instance: EventSink? = null

        @JvmStatic
        fun getInstance(context: Context): EventSink? = instance ?: synchronized(this) {
            instance ?: EventSink(MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), false))
                .also { instance = it }
        }
    }
}
