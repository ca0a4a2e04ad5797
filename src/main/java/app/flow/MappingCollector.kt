/*
 * Converts each value from an upstream flow into the shape a consumer expects, picked by an
 * integer mode fixed at construction, and forwards the result to the wrapped collector. Modes 0 to
 * 2 filter lists or unwrap DataStore states, modes 3 to 5 map database entity lists to models, and
 * mode 6 onward read preference keys from the received b_2 value. FlowAdapter creates this
 * collector with mode 0 for its mode 0 and with mode 2 for its mode 1. Every branch casts its
 * value unchecked, so a mode paired with the wrong upstream fails with ClassCastException.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import Y1.Y_2
import Y1.b0_2
import Y1.d_2
import Y1.k0_2
import Y1.n0_2
import I2.h_2
import k3.c_2
import k3.j
import app.db.entity.AddressEntity
import app.db.entity.FavoriteEntity
import app.db.entity.RouteEntity
import app.location.parseLocation
import map.model.AddressModel
import map.model.AppTheme
import map.model.CircleRadius
import map.model.FavoriteModel
import map.model.RouteSmallModel
import map.model.UserData
import map.model.UserMockPreferences
import c2.b_2
import Z7.u0_2
import com.zalnorio.fakegps.features.common.data.model.Location
import I2.a_4
import I2.b
import Y1.b
import c2.c
import k3.a

/**
 * FlowCollector decorator that transforms each collected value according to [mode]
 * before passing it on to [downstream].
 */

class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Keeps only entries whose b.a_4 is exactly "composable"; an empty or fully filtered
            // list is still emitted, as an empty list.
            0 -> downstream.emit((value as List<h_2>).filter { it.b.a_4 == "composable" })
            // filterIsInstance drops elements of other types and nulls, so the emitted list can be
            // shorter than j.a.
            1 -> downstream.emit(((value as j).a as Iterable<*>).filterIsInstance<c_2>())
            2 -> {
                // A d_2 state passes its b value downstream, a b0_2 state rethrows its stored b,
                // and Y_2 or n0_2 raise IllegalStateException; any of these throws ends the
                // collection.
                when (val state = value as k0_2) {
                    is d_2 -> downstream.emit(state.b)
                    is b0_2 -> throw state.b
                    is Y_2, is n0_2 ->
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")

                }
            }

            // Newest first: entries with lastUpdated 9 and 5 come out in that order, each with its
            // latitude and longitude packed into one Location.
            3 -> downstream.emit(
                (value as List<AddressEntity>).sortedByDescending { it.lastUpdated }
                    .map { AddressModel(it.localId, it.id, it.displayName, it.formattedAddress, Location(it.latitude,it.longitude)) })

            4 -> downstream.emit((value as List<FavoriteEntity>).map { FavoriteModel(it.id, it.displayName, it.latitude, it.longitude) })
            // localId must be non-null for every route, since a null aborts the flow with
            // NullPointerException.
            5 -> downstream.emit((value as List<RouteEntity>).sortedByDescending { it.lastUpdatedMillis }
                .map { RouteSmallModel(it.localId!!, it.distanceInMeter, it.isPolylineEditor, it.coordinates, it.isFavorite) })

            // A missing or null value for this key becomes false rather than null.
            6 -> downstream.emit(
                (value as b_2).c(u0_2.Q("pref_is_enable_joystick_overlap")) as Boolean?
                    ?: false
            )

            // Unlike mode 6, this branch and mode 8 emit whatever c returns, null included, with
            // no default.
            7 -> downstream.emit((value as b_2).c(u0_2.p0("pref_token_optimise")))
            8 -> downstream.emit((value as b_2).c(u0_2.w0("pref_id_last_route")))
            9 -> downstream.emit(((value as b_2).c(u0_2.E0("pref_last_location")) as String?).parseLocation())
            10 -> {
                val prefs = value as b_2
                // Each absent key falls back to its own default, and the second argument is always
                // false; the theme match is case-sensitive, so "light" or null gives SYSTEM.
                val userData = UserData(
                    isPremium = prefs.c(u0_2.Q("pref_is_premium")) as Boolean? ?: false,
                    false,
                    isFirstMockLocation = prefs.c(u0_2.Q("pref_first_mock_location")) as Boolean? ?: true,
                    isFinishedOnBoarding = prefs.c(u0_2.Q("pref_is_finished_onboarding")) as Boolean? ?: false,
                    appTheme = when (prefs.c(u0_2.E0("pref_app_theme")) as String?) {
                        "LIGHT" -> AppTheme.LIGHT
                        "DARK" -> AppTheme.DARK
                        else -> AppTheme.SYSTEM
                    },
                    showFavoritesOnMap = prefs.c(u0_2.Q("pref_show_favorites_on_map")) as Boolean? ?: true,
                    showMapsInSatelliteMode = prefs.c(u0_2.Q("pref_show_satellite_mode_on_map")) as Boolean? ?: false,
                    isImperialUnit = prefs.c(u0_2.Q("pref_imperial_unit")) as Boolean? ?: false,
                )
                downstream.emit(userData)
            }

            else -> {
                // Mode 11 and any other unmatched mode, negatives included, land here.
                val prefs = value as b_2
                val userMockPreferences =  UserMockPreferences(
                    lastMockLocation =  (prefs.c(u0_2.E0("pref_last_location")) as String?).parseLocation(),
                    currentCircleRadius =  (prefs.c(u0_2.E0("pref_circle_radius")) as String?).let {
                        // Matching uses enum names, so "SMALL" gives SMALL, "HIGH" gives HIGH, and
                        // null or any other text gives MEDIUM.
                        when(it){
                            CircleRadius.SMALL.name -> CircleRadius.SMALL
                            CircleRadius.HIGH.name -> CircleRadius.HIGH
                            else -> CircleRadius.MEDIUM
                        }
                    },
                    enableOverlapsJoystick = prefs.c(u0_2.Q("pref_is_enable_joystick_overlap")) as Boolean? ?: false
                )

                downstream.emit(userMockPreferences)
            }
        }
    }
}
