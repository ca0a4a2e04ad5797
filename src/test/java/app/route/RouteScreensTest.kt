/*
 * Runs the program from launch through its Compose screens and checks the routes it saves, reading
 * the app's own preferences and route repository. itineraryHome launches and walks from the map's
 * navigation tab to the itinerary home. Each test then builds, imports or picks a route, waits for
 * on-screen text through awaitText or await, and reads back the last route id and the stored
 * route. The launch scenarios are closed by use. One test starts with no optimisation tokens to
 * reach the paywall, and one checks the navigation service started for a picked route.
 */
package app.route

import android.Manifest
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.intPreferencesKey
import app.location.LocationServiceData
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import di.AppComponentImpl
import map.model.MockLocation
import map.model.MockType
import map.model.RouteModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import paywall.PaywallViewModel
import preferences.PreferencesRepository
import route.RouteLocalRepository
import testing.Program
import testing.awaitWithLooper
import testing.destinationViewModel

/**
 * The route screens' jobs from the program's start: MainActivity with onboarding finished, the map
 * screen's navigation tab, "Choose an itinerary" to the itinerary home, and from there the builder
 * or the polyline import.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class RouteScreensTest : Program() {
    /**
     * Built on the running program's application, so it reads the same preferences the screens
     * write.
     */
    private val prefs = PreferencesRepository(app)

    /** The app's route repository, from its graph. */
    private fun <T> routes(block: suspend (RouteLocalRepository) -> T): T =
        awaitWithLooper { block((app.generatedComponent() as AppComponentImpl).routeLocalRepository.get()) }

    /**
     * Waits up to 15 seconds for the text to show, using the text itself as the wait's label.
     */
    private fun awaitText(text: String) = await(text, 15_000) { shows(text) }

    /**
     * Null until a route has been saved, which is why the saving tests poll it together with the
     * screen.
     */
    private fun lastRouteId() = awaitWithLooper { prefs.getLongPref("pref_id_last_route") }

    /** Launches the program and goes from the map's navigation tab to the itinerary home. */
    private fun itineraryHome() = launch().also {
        // Each tap first waits for its text, since each screen composes only after the navigation
        // that shows it.
        awaitText("Navigation")
        compose.onNodeWithText("Navigation").performClick()
        awaitText("Choose an itinerary")
        compose.onNodeWithText("Choose an itinerary").performClick()
        // "Previous routes" shows only once the itinerary home is on screen, which ends the walk.
        awaitText("Previous routes")
    }

    @Test fun anItineraryOfThreeStopsIsBuiltOptimisedAndSaved() {
        // The map picker opens on the last mocked location.
        awaitWithLooper { prefs.saveLastMockLocation(MockLocation("Louvre", 48.8611473, 2.3380277)) }
        itineraryHome().use {
            compose.onNodeWithText("Build an itinerary").performClick()
            // The editor starts with 20 tokens here; one optimisation later brings the stored
            // count to 19.
            awaitText("Optimisations left this month: 20")
            // Two stops from the search.
            for ((query, place) in listOf("Eiffel" to "Eiffel Tower", "Big" to "Big Ben")) {
                compose.onAllNodesWithText("Choose a stop")[0].performClick()
                compose.onNode(hasSetTextAction()).performTextInput(query)
                awaitText(place)
                compose.onNodeWithText(place).performClick()
                // A stop counts as taken once no text field is left and the place name shows.
                await("$place as a stop", 15_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() && shows(place) }
            }
            // The third picked on the map: its centre, reverse-geocoded.
            compose.onNodeWithText("Add a stop").performClick()
            compose.onNodeWithText("Choose on the map").performClick()
            compose.onNodeWithText("Use this location").performClick()
            // Reverse geocoding on the local geo server names the picker's centre Rue de Rivoli.
            awaitText("Rue de Rivoli")

            compose.onNodeWithText("Optimise").performClick()
            awaitText("Optimise the itinerary")
            // Both the screen's button and the dialog's confirm button read "Optimise", so the
            // dialog ancestor picks the confirm one.
            compose.onNode(hasText("Optimise") and hasAnyAncestor(isDialog())).performClick()
            awaitText("Optimised")
            // A token is spent, and optimised stops can't be optimised again.
            await("a token spent", 15_000) { awaitWithLooper { prefs.getIntPref("pref_token_optimise") } == 19 }
            awaitText("Show the optimised route")
            compose.onNodeWithText("Optimise").assertIsNotEnabled()

            compose.onNodeWithText("Create itinerary").performClick()
            // Saved, it is the last route, and the map shows it.
            await("the saved route", 15_000) { lastRouteId() != null && shows("Single point") }
            val id = lastRouteId()!!
            val saved = routes { it.getRouteById(id) }!!
            // The first two stops keep their search names, while the third, picked on the map, is
            // checked by its latitude.
            assertEquals(listOf("Eiffel Tower", "Big Ben"), saved.coordinates.take(2).map { it.displayName })
            assertEquals(48.8611473, saved.coordinates[2].latitude, 1e-9)
            // More points than its three stops show the saved line follows the optimised route,
            // not straight lines between stops.
            assertTrue(saved.polyline.size > 3)
        }
    }

    /** Picks the stop at [field] on the map: its centre, reverse-geocoded. */
    private fun pickOnTheMap(field: String) {
        // Index 0 taps the first of the nodes that show the field's text.
        compose.onAllNodesWithText(field)[0].performClick()
        compose.onNodeWithText("Choose on the map").performClick()
        compose.onNodeWithText("Use this location").performClick()
    }

    @Test fun twoStopsPickedOnTheMapOneAfterTheOtherAreBothTaken() {
        awaitWithLooper { prefs.saveLastMockLocation(MockLocation("Louvre", 48.8611473, 2.3380277)) }
        itineraryHome().use {
            compose.onNodeWithText("Build an itinerary").performClick()
            pickOnTheMap("Choose a stop")
            awaitText("Rue de Rivoli")
            pickOnTheMap("Choose a stop")
            // Both picks reverse-geocode to the same street, so two nodes containing its name mean
            // the second pick did not replace the first.
            await("the second stop", 15_000) { compose.onAllNodesWithText("Rue de Rivoli", substring = true).fetchSemanticsNodes().size == 2 }
        }
    }

    @Test fun aFreeUserWithNoOptimisationLeftIsTakenToThePaywall() {
        // The launch block writes the preference before the program starts, so the editor opens
        // with zero tokens.
        val scenario = launch { it[intPreferencesKey("pref_token_optimise")] = 0 }
        scenario.use {
            awaitText("Navigation")
            compose.onNodeWithText("Navigation").performClick()
            compose.onNodeWithText("Choose an itinerary").performClick()
            awaitText("Build an itinerary")
            compose.onNodeWithText("Build an itinerary").performClick()
            awaitText("Optimisations left this month: 0")
            var editor: RouteViewModel? = null
            // The destination's own view model, so stops upserted into it show on the screen.
            scenario.onActivity { editor = it.destinationViewModel(RouteViewModel::class.java) }
            // Three stops go straight into the view model, skipping the search screen.
            listOf(RouteAddressModel(0, "Eiffel Tower", 48.8582599, 2.2945006), RouteAddressModel(1, "Big Ben", 51.5007292, -0.1246254),
                RouteAddressModel(2, "Louvre Museum", 48.8611473, 2.3380277)).forEach { editor!!.upsertRouteAddress(it.position, it) }
            awaitText("Louvre Museum")
            compose.onNodeWithText("Optimise").performClick()
            var origin: String? = null
            // Polls until a PaywallViewModel exists for the current destination; runCatching turns
            // its absence into null.
            await("the paywall", 15_000) {
                scenario.onActivity { origin = runCatching { it.destinationViewModel(PaywallViewModel::class.java).inAppOrigin }.getOrNull() }
                origin != null
            }
            // The paywall records where it was opened from, here the route optimisation.
            assertEquals("Route optimise", origin)
        }
    }

    @Test fun aPastedPolylineIsConfirmedWithItsEndsAndSaved() {
        itineraryHome().use {
            compose.onNodeWithText("Import a polyline").performClick()
            awaitText("Import")
            // A polyline of one point is refused.
            compose.onNode(hasSetTextAction()).performTextInput(PolyUtil.encode(listOf(LatLng(48.8582599, 2.2945006))))
            compose.onNodeWithText("Import").performClick()
            awaitText("A route needs at least two points.")

            // Three points; the confirmation names only the two ends, found by reverse geocoding.
            val line = listOf(LatLng(48.8582599, 2.2945006), LatLng(48.86, 2.32), LatLng(48.8611473, 2.3380277))
            compose.onNode(hasSetTextAction()).performTextReplacement(PolyUtil.encode(line))
            compose.onNodeWithText("Import").performClick()
            awaitText("From: Avenue Gustave Eiffel")
            awaitText("To: Rue de Rivoli")
            compose.onNodeWithText("Create itinerary").performClick()
            // Saved, the import goes back to the itinerary home.
            await("the saved route", 15_000) { lastRouteId() != null && shows("Previous routes") }
            val id = lastRouteId()!!
            val saved = routes { it.getRouteById(id) }!!
            // Only the part of each name before the first comma is compared.
            assertEquals(listOf("Avenue Gustave Eiffel", "Rue de Rivoli"), saved.coordinates.map { it.displayName.substringBefore(",") })
            // The polyline keeps all three pasted points, while only the two ends become
            // coordinates.
            assertEquals(3, saved.polyline.size)
        }
    }

    @Test fun aPreviousRoutePickedOnTheItineraryHomeIsTheOneNavigationTravels() {
        // Builds a two-point route with a fixed 1000.0 distance, both false flags, and its two
        // stops as coordinates.
        fun route(from: RouteAddressModel, to: RouteAddressModel) =
            RouteModel(null, listOf(Location(from.latitude, from.longitude), Location(to.latitude, to.longitude)), 1000.0, false, listOf(from, to), false)
        // insertRoute returns the new id, kept to check that the picked route becomes the last
        // one.
        val older = routes { it.insertRoute(route(RouteAddressModel(0, "Eiffel Tower", 48.8582599, 2.2945006), RouteAddressModel(1, "Louvre Museum", 48.8611473, 2.3380277)))!! }
        // A second, later route also shows on the home, so picking the older one checks the pick
        // itself rather than the newest route.
        routes { it.insertRoute(route(RouteAddressModel(0, "Big Ben", 51.5007292, -0.1246254), RouteAddressModel(1, "Tower Bridge", 51.5054564, -0.0753565)))!! }
        // Fine location is granted so Start can begin the navigation mock without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        itineraryHome().use {
            awaitText("Big Ben → Tower Bridge")
            compose.onNodeWithText("Eiffel Tower → Louvre Museum").performClick()
            // Picked, it is the last route and the home goes back to the map, whose navigation mode travels it.
            await("the picked route as the last one", 15_000) { lastRouteId() == older && !shows("Previous routes") }
            click("Start")
            // peek leaves the started service queued, so it can still be read after the dialog.
            await("the navigation mock", 15_000) { shadowOf(app).peekNextStartedService() != null }
            // The first mock's dialog names where it starts: the route's first point.
            awaitText("Your location is now 48.8583, 2.2945.")
            // The service intent's "data" extra carries the mock type and the route id it travels.
            val data = shadowOf(app).nextStartedService.getSerializableExtra("data") as LocationServiceData
            assertEquals(MockType.Navigation, data.mockType)
            assertEquals(older, data.idRoute)
        }
    }
}
