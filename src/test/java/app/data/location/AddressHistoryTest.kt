/*
 * Tests the history of non-favourite addresses on a Room database that is built with the app's
 * file name and migration. The history is ordered by last use, so the save helper sleeps between
 * saves to keep their times apart. The tests cover four cases: a repeated save refreshes its row,
 * the history is trimmed to a kept count, marking an entry favourite removes it while a live flow
 * is collecting, and an address without a location is refused.
 */
package app.data.location

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource
import com.zalnorio.fakegps.features.common.data.model.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import map.model.AddressModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The address history on the address database, built as the app builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressHistoryTest {
    private val database = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AddressLocalDataSource::class.java, "user_address.db")
        .addMigrations(AddressLocalDataSource.migration)
        .build()
    private val history = NonFavoriteAddressQuery(database.addressDao())

    @After
    fun close() = database.close()

    /**
     * Every model has the same coordinates; localId defaults to null, so a save either inserts a
     * row or matches one by place id.
     */
    private fun address(id: String, localId: Long? = null) = AddressModel(localId, id, "Place $id", "Street $id", Location(39.5, 2.6))

    /**
     * Returns the local id that saveAddress gives; the !! relies on a located address getting one.
     */
    private suspend fun save(id: String): Long {
        Thread.sleep(2) // each save gets its own last-use time
        return history.saveAddress(address(id))!!
    }

    @Test
    fun savingAgainRefreshesTheEntryAndTheFlowShowsTheMostRecentFirst() = runBlocking {
        val first = save("a")
        save("b")
        assertEquals(listOf("b", "a"), history.observeAddressHistory().first().map { it.id })

        // The same place id keeps its row and moves to the top.
        assertEquals(first, save("a"))
        assertEquals(listOf("a", "b"), history.observeAddressHistory().first().map { it.id })

        // Sleeps so the update's time is later than a's last save.
        Thread.sleep(2)
        // Updates the oldest entry, b, by its local id, and b moves back to the top.
        history.updateLastUsed(history.observeAddressHistory().first().last().localId!!)
        assertEquals(listOf("b", "a"), history.observeAddressHistory().first().map { it.id })
    }

    @Test
    fun theOldestBeyondTheKeptCountAreRemoved() = runBlocking {
        (1..35).forEach { save("p$it") }
        // Thirty-five saves leave 31 rows, newest first: p1 to p4 are removed as the oldest.
        val kept = history.observeAddressHistory().first().map { it.id }
        assertEquals(31, kept.size)
        assertEquals("p35", kept.first())
        assertEquals("p5", kept.last())
    }

    @Test
    fun anEntryMarkedFavouriteLeavesTheHistoryAndTheFlowEmitsAgain() = runBlocking {
        val kept = save("kept")
        val gone = save("gone")
        // An unlimited channel, so the collector on Default never blocks while the test reads each
        // emission with a timeout.
        val seen = Channel<List<AddressModel>>(Channel.UNLIMITED)
        val observer = launch(Dispatchers.Default) { history.observeAddressHistory().collect { seen.send(it) } }
        assertEquals(2, withTimeout(5_000) { seen.receive() }.size)

        // Removing the row takes it out of the history, and the open flow emits again with only
        // the kept entry.
        assertTrue(history.removeAsNonFavorite(gone))
        assertEquals(listOf(kept), withTimeout(5_000) { seen.receive() }.map { it.localId })
        observer.cancel()
        // No row has this id.
        assertFalse(history.removeAsNonFavorite(gone + 100))
    }

    @Test
    fun anAddressWithoutLocationIsNotStored() = runBlocking {
        // With a null location, saveAddress returns null and writes nothing, so the history stays
        // empty.
        assertNull(history.saveAddress(AddressModel(null, "x", "X", "X street", null)))
        assertTrue(history.observeAddressHistory().first().isEmpty())
    }
}
