package n2

import android.content.Intent
import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.actionStartService

/**
 * Sends [intent] to its service (Glance's `actionStartService`), as a foreground start: the
 * location service goes to the foreground on every start, and a widget's tap comes from the
 * background.
 */
fun g_2(intent: Intent): Action = actionStartService(intent, isForegroundService = true)

/** Without the permissions the play button opens the app, as the permission banner does. */
fun f_2(parameters: ActionParameters): Action = l2.g_2(parameters)
