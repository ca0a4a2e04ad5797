/*
 * Saves and reads routes through RouteLocalRepository on a Room database built like the app's. The
 * tests check reading by id, precision loss in the stored polyline, refusal of a one-point route,
 * a cap that deletes the oldest routes once there are too many, and reordering when a route is
 * used again. route(shift) moves only the first point's latitude, so routes saved in one test
 * differ from one another.
 */
package route

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zalnorio.fakegps.features.common.data.localdatabase.route.RouteLocalDataSource
import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import map.model.RouteModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The saved routes on the route database, built as the app builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouteLocalRepositoryTest {
    /**
     * Closed after each test by close().
     */
    private val database = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), RouteLocalDataSource::class.java, "user_route.db").build()
    private val routes = RouteLocalRepository(database.routeDao())

    @After
    fun close() = database.close()

    /**
     * Start and end addresses are saved with the route and read back as its coordinates.
     */
    private val start = RouteAddressModel(0, "Start", 39.5, 2.6)
    private val end = RouteAddressModel(1, "End", 39.6, 2.7)

    private fun route(shift: Double = 0.0) = RouteModel(
        null, listOf(Location(39.5 + shift, 2.6), Location(39.55, 2.65), Location(39.6, 2.7)), 12_345.0, false, listOf(start, end), false,
    )

    @Test
    fun aSavedRouteIsReadBackById() = runBlocking {
        val id = routes.insertRoute(route())!!
        val read = routes.getRouteById(id)!!
        assertEquals(id, read.localId)
        assertEquals(listOf(start, end), read.coordinates)
        assertEquals(12_345.0, read.distanceInMeter, 0.0)
        // The polyline goes through an encoded text, which keeps five decimals.
        assertEquals(route().polyline, read.polyline.map { Location(it.roundLatitude, it.roundLongitude) })
        val points = routes.observePointsForRoute(id).first()
        // The points observed for the route match the read polyline point for point, in order.
        assertEquals(read.polyline, points.map { Location(it.lat, it.lng) })

        // An id that was never returned reads as null rather than throwing.
        assertNull(routes.getRouteById(id + 1))
        // A route of one point is not saved.
        assertNull(routes.insertRoute(route().copy(polyline = listOf(Location(1.0, 2.0)))))
    }

    @Test
    fun beyondThirtyNonFavouriteRoutesTheOldestAreDeleted() = runBlocking {
        // A shift of i/1000 makes all 35 routes distinct; route 35 starts at latitude 39.535.
        val ids = (1..35).map { routes.insertRoute(route(it / 1000.0))!! }
        // Of 35 non-favourite routes, 31 remain: the newest is kept and the first one saved is
        // gone.
        assertEquals(31, routes.observeRoutes().first().size)
        assertNotNull(routes.getRouteById(ids.last()))
        assertNull(routes.getRouteById(ids.first()))
    }

    @Test
    fun usingARouteAgainPutsItFirst() = runBlocking {
        val older = routes.insertRoute(route())!!
        // A 2 ms gap gives the two routes different timestamps, so their order is certain.
        Thread.sleep(2)
        val newer = routes.insertRoute(route(0.001))!!
        assertEquals(listOf(newer, older), routes.observeRoutes().first().map { it.localId })

        Thread.sleep(2)
        // Refreshing the older route's timestamp moves it to the front of the list.
        routes.updateRouteTimestamp(older)
        assertEquals(listOf(older, newer), routes.observeRoutes().first().map { it.localId })
    }
}
