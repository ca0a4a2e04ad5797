package extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity a context belongs to, found through its wrappers, or null. */
fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}
