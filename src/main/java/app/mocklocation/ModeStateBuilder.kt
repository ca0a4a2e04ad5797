/*
 * Assembles state objects for the map screen from inputs that are already loaded, with no side
 * effects. One method maps the selected bottom navigation item to a MapUiModel whose mock type
 * matches that mode; its four branches share every field except mapType and circleRadius. The
 * other method rebuilds a BrideNiaState from an address list. It shows a deduplicated copy of the
 * list and runs a repeated-point check on the raw list.
 */
package app.mocklocation

import bottomnav.BottomNavItem
import bottomnav.BottomNavItemMap
import bottomnav.CircleMode
import bottomnav.JoystickMode
import bottomnav.NavigationMode
import mapui.MapUiModel
import mapui.MaxSpeedPair
import app.map.CollectionUtils2
import app.route.BrideNiaState
import itinerary.ItineraryError
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import map.model.MockLocation
import map.model.MockType
import map.model.UserMockPreferences

class ModeStateBuilder {

    /**
     * Any selected item other than these four modes throws NoWhenBranchMatchedException, so a new
     * nav item needs its own branch here.
     */
    fun buildMapUiModel(
        initialLocation: MockLocation,
        preferences: UserMockPreferences,
        selectedItem: BottomNavItem,
        isLoading: Boolean,
        maxSpeedPair: MaxSpeedPair,
    ): MapUiModel = when (selectedItem) {
        // Only circle mode carries the stored circle radius; the other modes pass null. In every
        // branch, maxSpeedPair.first is the speed and second is its type.
        CircleMode -> MapUiModel(
            mapType = MockType.Circle,
            initialLocation = initialLocation,
            circleRadius = preferences.currentCircleRadius,
            enableOverlapsJoystick = preferences.enableOverlapsJoystick,
            isLoading = isLoading,
            maxSpeedType = maxSpeedPair.second,
            maxSpeed = maxSpeedPair.first,
        )

        BottomNavItemMap -> MapUiModel(
            mapType = MockType.SinglePoint,
            initialLocation = initialLocation,
            circleRadius = null,
            enableOverlapsJoystick = preferences.enableOverlapsJoystick,
            isLoading = isLoading,
            maxSpeedType = maxSpeedPair.second,
            maxSpeed = maxSpeedPair.first,
        )

        JoystickMode -> MapUiModel(
            mapType = MockType.Joystick,
            initialLocation = initialLocation,
            circleRadius = null,
            enableOverlapsJoystick = preferences.enableOverlapsJoystick,
            isLoading = isLoading,
            maxSpeedType = maxSpeedPair.second,
            maxSpeed = maxSpeedPair.first,
        )

        NavigationMode -> MapUiModel(
            mapType = MockType.Navigation,
            initialLocation = initialLocation,
            circleRadius = null,
            enableOverlapsJoystick = preferences.enableOverlapsJoystick,
            isLoading = isLoading,
            maxSpeedType = maxSpeedPair.second,
            maxSpeed = maxSpeedPair.first,
        )
        else -> throw NoWhenBranchMatchedException()
    }

    fun buildBrideNiaState(
        currentState: BrideNiaState,
        addresses: List<RouteAddressModel>,
        itineraryError: ItineraryError,
        isLoading: Boolean,
        durationInMinutes: Int?,
    ): BrideNiaState {
        // The list shown to the user is the deduplicated one, while the repeated-point check below
        // runs on the original addresses.
        val deduplicatedCollection = CollectionUtils2.deduplicate(addresses)
        // True when two consecutive addresses share the same coordinates
        val enableSaveBtn = (addresses.size - 1)
            .let { totalCount ->
                var i = 0
                var hasRepeatedPoint = false
                // totalCount is the size minus one, so an empty or one-element list skips the loop
                // and gives false. For coordinates A, B, B: i=0 compares A with B, then i=1 finds
                // B equal to B and returns true.
                while (i < totalCount) {
                    if (
                        addresses[i].latitude == addresses[i + 1].latitude
                        && addresses[i].longitude == addresses[i + 1].longitude
                    ) {
                        hasRepeatedPoint = true
                        break
                    } else {
                        i++
                    }
                }
                hasRepeatedPoint
            }
        // A null duration becomes 20 minutes, and the other fields of currentState are kept as
        // they are.
        return currentState.copy(
            isLoading = isLoading,
            addressList = deduplicatedCollection,
            enableSaveBtn = enableSaveBtn,
            itineraryError = itineraryError,
            durationInMinutes = durationInMinutes ?: 20,
        )
    }
}
