package settingsui

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.settings.OnLogEvent
import app.settings.OnShowPrivacyForm
import com.zalnorio.fakegps.R

/**
 * The settings rows that need a context and send an event: 0 pins the widget, 1 opens the
 * suggestions form, 2 shares the app, each after logging the click; 3 shows the consent privacy
 * form on the context's activity. (`app.settings.WidgetAndShareActions` is the same merged class;
 * this can become an alias of it once that file builds.)
 */
class ContextEventActions(
    private val onEvent: (Any?) -> Unit, private val context: Context, private val kind: Int
) : () -> Unit {
    /** The privacy form action. */
    constructor(context: Context, onEvent: (Any?) -> Unit) : this(onEvent, context, 3)

    override fun invoke() {
        when (kind) {
            0 -> {
                onEvent(OnLogEvent("click_show_widget"))
                val manager = AppWidgetManager.getInstance(context)
                if (manager.isRequestPinAppWidgetSupported) {
                    manager.requestPinAppWidget(ComponentName(context.packageName, WIDGET_RECEIVER), null, null)
                }
            }
            1 -> {
                onEvent(OnLogEvent("click_show_forms"))
                start(Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/forms/d/e/FORM_ID/viewform")))
            }
            2 -> {
                onEvent(OnLogEvent("click_share_app"))
                val text = context.getString(R.string.setting_share_msg) +
                    "\nhttp://play.google.com/store/apps/details?id=" + context.packageName
                val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain")
                start(Intent.createChooser(send, null))
            }
            else -> context.findActivity()?.let { onEvent(OnShowPrivacyForm(it)) }
        }
    }

    private fun start(intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.w("ContextEventActions", "Cannot open $intent", e)
        }
    }

    private fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    private companion object {
        const val WIDGET_RECEIVER = "com.zalnorio.fakegps.features.widget.presentation.LocaShiftWidgetReceiver"
    }
}
