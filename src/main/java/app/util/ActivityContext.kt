package app.util

import android.content.Context

/** The activity this context belongs to, found through its wrappers, or null. */
fun Context.findActivity() = extensions.findActivity(this)
