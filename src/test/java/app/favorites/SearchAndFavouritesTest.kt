package app.favorites

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.test.core.app.ActivityScenario
import app.data.location.NonFavoriteAddressQuery
import app.mocklocation.MapClickAction
import app.mocklocation.MapViewModel
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.Proxy
import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource
import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import map.model.AddressModel
import map.model.PlaceResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paywall.PaywallViewModel
import preferences.dataStore
import testing.Program
import testing.destinationViewModel

/**
 * The address search, the search quota, reverse geocoding, the favourites and the first mock's
 * dialog, from the program's start: MainActivity (onboarding finished) shows the map screen, whose
 * view model is the graph's. Google's map draws nothing here: a point is chosen through its click
 * handler's event.
 */
@RunWith(RobolectricTestRunner::class)
class SearchAndFavouritesTest : Program() {
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var viewModel: MapViewModel
    private val history get() = viewModel.localRepository as NonFavoriteAddressQuery

    @Before fun open() {
        grantLocation()
        scenario = launch()
        await { shows("Search an address") }
        scenario.onActivity { viewModel = it.destinationViewModel(MapViewModel::class.java) }
    }

    @After fun close() {
        scenario.close()
        // The graph keeps one address database for the process: the next test opens its own, empty.
        AddressLocalDataSource.instance?.close()
        AddressLocalDataSource.instance = null
    }

    private fun savedHistory() = runBlocking { history.observeAddressHistory().first() }

    private fun paywallOrigin(): String? {
        var origin: String? = null
        await {
            scenario.onActivity { origin = runCatching { it.destinationViewModel(PaywallViewModel::class.java).inAppOrigin }.getOrNull() }
            origin != null
        }
        return origin
    }

    /** Chooses a point as the map's click handler sends it. */
    private fun choose(latitude: Double, longitude: Double) {
        viewModel.onEvent(MapClickAction(LatLng(latitude, longitude)))
        await { shows("$latitude") && shows("$longitude") }
    }

    /** The chosen place's favourite button; the map's favourites button, described alike, has no clickable ancestor. */
    private val placeFavourite = hasContentDescription("Favourites") and hasAnyAncestor(hasClickAction())
    private val mapFavourites = hasContentDescription("Favourites") and !hasAnyAncestor(hasClickAction())

    /** Chooses a point and asks to keep it as [name]. */
    private fun saveFavourite(latitude: Double, longitude: Double, name: String) {
        choose(latitude, longitude)
        compose.onNode(placeFavourite).performClick()
        await { shows("Give this place a name to find it again.") }
        compose.onNode(hasSetTextAction() and hasText("Name")).performTextInput(name)
        click("Create")
        await { viewModel.uiState.value.allFavorites.any { it.displayName == name } }
    }

    /**
     * The camera positions the map's effects ask for. Google's map is not there under Robolectric
     * (its camera state waits for it), so the asked update is what shows where the camera goes.
     */
    private fun cameraRequests(): List<CameraPosition> {
        val asked = mutableListOf<CameraPosition>()
        CameraUpdateFactory.zza(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, method, args ->
            if (method.name == "newCameraPosition") asked += args[0] as CameraPosition
            ObjectWrapper.wrap<Any>(args[0])
        } as ICameraUpdateFactoryDelegate)
        return asked
    }

    @Test fun typingShowsSuggestions_pickingOneMovesTheMockThereAndRecordsIt() {
        val camera = cameraRequests()
        // The suggestion's place is looked up under the fetch-location dialog, whose confirmation a free user
        // presses once its cooldown is over; the chosen point moves there and the search closes.
        pick("Eiffel", "Eiffel Tower")
        assertEquals(48.858, viewModel.uiState.value.mapUiModel.initialLocation!!.latitude, 0.01)
        // The map's camera is centred on it, at the zoom it had (the map's first, 0: nothing moved it here).
        await { camera.lastOrNull()?.target?.latitude?.let { Math.abs(it - 48.858) < 0.01 } == true }
        assertEquals(2.294, camera.last().target.longitude, 0.01)
        assertEquals(0f, camera.last().zoom)
        await { savedHistory().any { it.displayName == "Eiffel Tower" } }
    }

    private fun awaitPlaceFetched() =
        await { shows("Finding this place") && viewModel.uiState.value.requestStateFetchAddressPosition is PlaceResult }

    /** Lets the dialog's cooldown run out on the composition's clock, until its confirmation can be pressed. */
    private fun awaitCooldown() = await(timeoutMs = 30_000) {
        compose.mainClock.advanceTimeBy(500)
        compose.onAllNodes(hasText("OK") and isEnabled()).fetchSemanticsNodes().isNotEmpty()
    }

    @Test fun aFetchedPlaceWaitsOutTheCooldown_thePaywallSkipsIt() {
        click("Search an address")
        compose.onNode(hasSetTextAction()).performTextInput("Eiffel")
        await { shows("Eiffel Tower") }
        click("Eiffel Tower")
        awaitPlaceFetched()
        // Within the 12 s its confirmation does nothing (the composition's clock moves only as the test moves it).
        compose.mainClock.autoAdvance = false
        compose.mainClock.advanceTimeBy(2000)
        click("OK")
        compose.mainClock.advanceTimeBy(1000)
        assertTrue(shows("Finding this place"))
        assertNotEquals("Eiffel Tower", viewModel.uiState.value.mapUiModel.initialLocation?.address)
        compose.mainClock.autoAdvance = true
        click("See Premium")
        assertEquals("Fetch location", paywallOrigin())
    }

    /** Searches [query], picks [place] and confirms it once the fetch-location dialog's cooldown is over. */
    private fun pick(query: String, place: String) {
        click("Search an address")
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(query)
        await { shows(place) }
        click(place)
        awaitPlaceFetched()
        awaitCooldown()
        click("OK")
        await { viewModel.uiState.value.mapUiModel.initialLocation?.address == place && !shows("Search history") }
    }

    @Test fun eachPickIsStoredOnce_theHistoryThenListsEachOnce() {
        pick("bridge", "Golden Gate Bridge")
        pick("Eiffel", "Eiffel Tower")
        await { savedHistory().size == 2 }
        click("Search an address")
        compose.onNode(hasSetTextAction()).performTextClearance()
        await { shows("Search history") && shows("Golden Gate Bridge") && shows("Eiffel Tower") }
        assertEquals(1, compose.onAllNodes(hasText("Golden Gate Bridge"), useUnmergedTree = true).fetchSemanticsNodes().size)
        // Picked again from the history, the place keeps its one row, now the most recent.
        click("Golden Gate Bridge")
        await { savedHistory().map { it.displayName } == listOf("Golden Gate Bridge", "Eiffel Tower") }
    }

    @Test fun anEmptyQueryShowsTheHistory_anEntryIsDeletedOnceConfirmed() {
        runBlocking { history.saveRecentSearch(AddressModel(null, "louvre", "Louvre Museum", "Paris", Location(48.8606, 2.3376))) }
        click("Search an address")
        compose.onNode(hasSetTextAction()).performTextInput("Lou")
        await { !shows("Search history") }
        compose.onNode(hasSetTextAction()).performTextClearance()
        await { shows("Search history") && shows("Louvre Museum") }
        compose.onNode(hasClickAction() and hasParent(hasText("Louvre Museum"))).performClick()
        await { shows("Delete from history?") }
        click("Delete")
        await { savedHistory().isEmpty() && !shows("Louvre Museum") }
    }

    @Test fun pastTheFreeDailySearchesTheLimitDialogOpens() {
        pick("bridge", "Golden Gate Bridge")
        pick("Tokyo", "Tokyo Tower")
        // The third search of the day: the field still holds "Tokyo", the list its suggestion, also in the history.
        click("Search an address")
        await { shows("Tokyo Tower") }
        compose.onNode(hasSetTextAction()).performTextReplacement("Rio")
        await { shows("Daily search limit reached") }
        click("See Premium")
        assertEquals("Limit Fetch Address", paywallOrigin())
    }

    @Test fun aChosenPointsAddressComesFromReverseGeocoding_noneKnownFarFromAnyPlace() {
        choose(48.8584, 2.2945)
        await { shows("Avenue Gustave Eiffel, 75007 Paris") }
        choose(0.5, -30.5)
        await { shows("No address is known here") }
    }

    @Test fun aFavouriteIsSavedByNameListedShownAndDeleted_aThirdFreeOneOpensTheLimitDialog() {
        // A blank name is refused.
        choose(48.8584, 2.2945)
        compose.onNode(placeFavourite).performClick()
        await { shows("Give this place a name to find it again.") }
        click("Create")
        await { shows("Enter a name") }
        click("Cancel")
        await { !shows("Give this place a name to find it again.") }

        saveFavourite(48.8584, 2.2945, "Eiffel")
        saveFavourite(48.8606, 2.3376, "Louvre")
        compose.onNode(mapFavourites).performClick()
        await { shows("Eiffel") && shows("Louvre") }
        // Picked in the list, a favourite becomes the point on the map, under its name.
        click("Louvre")
        await { viewModel.uiState.value.mapUiModel.initialLocation?.address == "Louvre" && shows("48.8606") && shows("2.3376") }

        compose.onNode(mapFavourites).performClick()
        await { shows("Eiffel") }
        compose.onNode(hasClickAction() and hasParent(hasText("Eiffel"))).performClick()
        await { shows("Delete this favourite?") }
        click("Delete")
        await { viewModel.uiState.value.allFavorites.map { it.displayName } == listOf("Louvre") && !shows("Eiffel") }

        saveFavourite(48.8584, 2.2945, "Eiffel again")
        choose(45.764, 4.8357)
        compose.onNode(placeFavourite).performClick()
        await { shows("Favourites limit reached") }
        click("See Premium")
        assertEquals("Favorite", paywallOrigin())
    }

    @Test fun theFirstMockShowsTheConfettiDialogOnce() {
        choose(48.8584, 2.2945)
        click("Start")
        await { shows("Congratulations!") }
        await { shows("Your location is now 48.8584, 2.2945.") }
        click("Get started")
        await { !shows("Congratulations!") }
        await { runBlocking { app.dataStore.data.first()[booleanPreferencesKey("pref_first_mock_location")] } == false }
        assertEquals("After First Mock", paywallOrigin())
    }
}
