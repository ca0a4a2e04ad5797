/*
 * Routes one incoming value to one of five screen handlers chosen by the mode integer, so one
 * function-object class serves several UI events. Each handler casts the argument to the type it
 * expects and sends one or more actions to the shared callback, in a fixed order. The context is
 * read again on each call to get the current map icon state and the current permission status.
 */
package app.mocklocation

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import map.model.AddressModel
import map.model.FavoriteModel
import permission.PermissionDenied
import util.handlePermissionsGranted
import util.isPermissionGranted
import util.mapIconState

// Several screen callbacks sharing one class; "some" selects which one runs.
internal class MockScreenCallbacks(
    @JvmField val callback: (Any?) -> Unit,
    @JvmField val context: Context,
    @JvmField val some: Int,
) : (Any?) -> Unit {

    /**
     * The argument must have the runtime type that the mode expects, or the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (some) {
            0 -> {
                val latLng = p1 as LatLng
                callback.invoke(MapClickAction(latLng))
                // The icon state is sent after the click action, and it is recomputed from the
                // context each time.
                callback.invoke(MapIconAction(mapIconState(context)))
            }
            1 -> {
                val address = p1 as AddressModel
                callback.invoke(ConfirmDeleteAction(address))
                // The map icon is refreshed only when the address has a localId; a null localId
                // sends just the delete confirmation.
                if (address.localId != null) {
                    callback.invoke(MapIconAction(mapIconState(context)))
                }
            }
            2 -> {
                val isGranted = p1 as Boolean
                // The reported status comes from a fresh check, not from the flag that was passed
                // in.
                callback.invoke(PermissionStatus(isPermissionGranted(context)))
                // Loading starts only when both the request result and the fresh check say the
                // permission is granted.
                if (isGranted && isPermissionGranted(context)) {
                    callback.invoke(InitLoadLambda)
                }
            }
            3 -> {
                val favorite = p1 as FavoriteModel
                // A chosen favorite is handled like a map click at its stored coordinates, then
                // the icon is refreshed and FavoriteSelected is sent.
                callback.invoke(MapClickAction(LatLng(favorite.latitude, favorite.longitude)))
                callback.invoke(MapIconAction(mapIconState(context)))
                callback.invoke(FavoriteSelected)
            }
            else -> {
                // This branch takes every mode other than 0 to 3; at runtime the cast checks only
                // that the value is a Map, because generic types are erased.
                val result = p1 as Map<String, Boolean>
                // true only if every requested permission was granted; an empty map counts as denied
                val joinedResult = result.isNotEmpty() && result.values.all { granted -> granted }
                if (joinedResult) {
                    handlePermissionsGranted(context, callback)
                } else {
                    callback.invoke(PermissionDenied)
                }
            }
        }
    }
}
