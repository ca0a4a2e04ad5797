package util

import android.content.Context
import app.map.ui.hasLocationPermission
import app.map.ui.isMockLocationAllowed
import app.mocklocation.FetchLocation
import app.mocklocation.InitLoadLambda
import app.mocklocation.PermissionStatus

// The map screen's permission checks (app.map.ui's helpers).

/** The map's location icon shows the position only with the location permission. */
fun mapIconState(context: Context) = context.hasLocationPermission

fun isPermissionGranted(context: Context) = context.hasLocationPermission

/**
 * The location permissions were granted: the mock starts when the app is the mock location app,
 * else the walkthrough shows how to choose it.
 */
fun handlePermissionsGranted(context: Context, callback: (Any?) -> Unit) {
    callback(PermissionStatus(true))
    callback(if (context.isMockLocationAllowed) InitLoadLambda else FetchLocation)
}
