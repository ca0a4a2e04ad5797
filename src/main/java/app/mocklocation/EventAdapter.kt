/*
 * Wraps a one-argument callback so each incoming value is cast and, depending on kind, wrapped in
 * an event type before target receives it. kind is fixed at construction. Every branch casts
 * first, so a value of the wrong type, or a null where a non-null type is expected, throws before
 * target runs.
 */
package app.mocklocation

import app.location.MockLocation
import app.route.OnChangeSearchText
import app.route.OnClickOpenDeleteAddressHistory
import app.route.OnUpdateLastCenterTarget
import app.route2.TextQuery
import app.settings.ConsentEvent
import app.settings.ConsentFormEvent
import app.settings.ConsentUpdateEvent
import com.zalnorio.fakegps.features.common.data.model.Location
import com.google.android.gms.maps.model.LatLng
import navigation.BottomNavItem
import map.model.AddressModel
import map.model.AppTheme
import map.model.CircleRadius
import map.model.FavoriteModel
import paywall.ZoomLevel
import app.favorites.map.FavoriteClusterItem
import app.gps.reset.CameraState

internal class EventAdapter(
    val target: (Any?) -> Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Every kind returns Unit except 15, which returns true after forwarding. target's own return
     * value is discarded.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Kinds 0, 10 and 12 wrap the value the same way.
            0 -> target.invoke(SessionItem(value as BottomNavItem))
            1 -> target.invoke(AddressRecord(value as AddressModel))
            2 -> target.invoke(AddressSummary(value as AddressModel))
            3 -> target.invoke(TextValue(value as String))
            4 -> target.invoke(BooleanValue(value as Boolean))
            5 -> target.invoke(RouteSummary(value as FavoriteModel))
            6 -> target.invoke(RouteDetail(value as FavoriteModel))
            7 -> target.invoke(PlaceItem(value as MockLocation))
            8 -> target.invoke(FloatValue((value as Float).toFloat()))
            // Only a CircleRadius option is forwarded. Any other enum constant is dropped, and
            // target is not called.
            9 -> {
                val option = value as Enum<*>
                if (option is CircleRadius) {
                    target.invoke(
                        CircleRadiusUpdate(
                            radius = option
                        )
                    )
                }
            }
            10 -> target.invoke(SessionItem(value as BottomNavItem))
            // Kinds 11 and 13 pass the cast value through unwrapped.
            11 -> target.invoke(value as g1.l_2)
            12 -> target.invoke(SessionItem(value as BottomNavItem))
            13 -> target.invoke(value as g1.l_2)
            14 -> target.invoke(value as LatLng)
            15 -> {
                // Only the item's latLng reaches target, not the item itself.
                target.invoke((value as FavoriteClusterItem).latLng)
                return true
            }
            16 -> target.invoke(value as AddressModel)
            17 -> target.invoke(value as String)
            18 -> {
                // The new value itself is not forwarded, only the change
                value as Float
                target.invoke(ZoomLevel)
            }
            19 -> {
                // As with kind 18, the cast only checks the type, and target always receives the
                // CameraState object.
                value as Boolean
                target.invoke(CameraState)
            }
            20 -> target.invoke(OnUpdateLastCenterTarget(value as Location))
            21 -> target.invoke(value as Boolean)
            22 -> target.invoke(OnClickOpenDeleteAddressHistory(value as AddressModel))
            23 -> target.invoke(OnChangeSearchText(value as String))
            24 -> target.invoke(TextQuery(value as String))
            25 -> target.invoke(ConsentFormEvent(value as AppTheme))
            26 -> target.invoke(ConsentEvent(value as Boolean))
            27 -> target.invoke(ConsentUpdateEvent(value as Boolean))
            else -> target.invoke(value as AppTheme)
        }
        return Unit
    }
}
