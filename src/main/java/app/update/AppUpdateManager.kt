/*
 * Requests in-app update info through a service connection and launches the update flow from that
 * info. `requestUpdateInfo` returns an immediately failed task when there is no connection.
 * Otherwise it posts a request to the connection's handler and returns a task completed later
 * through its `TaskCompletionSource`.
 */
package app.update

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.api.ApiException
import app.logging.UpdateLogger
import app.result.IntentSenderRequest
import app.result.ResultCallback
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

/** Client for requesting in-app update information from the update service. */
class AppUpdateManager(@JvmField val updateService: UpdateServiceClient,
                       @JvmField val context: Context) {

  init {
    Handler(Looper.getMainLooper())
  }

  companion object {
    @JvmStatic
    fun launchUpdateFlow(appUpdateInfo: AppUpdateInfo?,
                         callback: ResultCallback?,
                         updateCallback: UpdateCallback?) {
      // Does nothing unless the info, callback and pending intent are all present; setting
      // `launched` before the callback makes every later call with the same info a no-op.
      if (appUpdateInfo != null) {
        if (callback != null) {
          val pendingIntent = appUpdateInfo.pendingIntent
          if (pendingIntent != null) {
            if (!appUpdateInfo.launched) {
              appUpdateInfo.launched = true
              callback.onResult(IntentSenderRequest(pendingIntent.intentSender, null, 0, 0))
            }
          }
        }
      }
    }
  }

  /** Requests the current app update info from the update service. */
  fun requestUpdateInfo(): Task<AppUpdateInfo> {
    val packageName = context.packageName
    val logger = UpdateServiceClient.logger
    val client = updateService
    val connection = client.connection
    // A missing connection returns an already failed task with error code -9 instead of queuing a
    // request.
    if (connection == null) {
      if (Log.isLoggable("PlayCore", 6)) {
        UpdateLogger.format(logger.tag, "onError(%d)", -9)
      }
      val exception = ApiException(-9)
      return Tasks.forException(exception)
    }
    logger.log("requestUpdateInfo(%s)", packageName)
    val source = TaskCompletionSource<AppUpdateInfo>()
    val request = PendingRouteRequest(client, source, packageName, source)
    connection.handler().post(PendingRouteRequest(connection, source, source, request))
    return source.task
  }
}
