/*
 * Tests the favourites use case against a Room database that is built with the app's file name and
 * migration, under Robolectric. The first test covers the whole use case against the same table.
 * It adds two favourites, rejects a duplicate by coordinates, counts them, looks them up by id and
 * by coordinates, lists them, and deletes one. The second test writes a version-one file by hand,
 * so the migration runs when Room opens it. It then checks that the history row survives and that
 * the favourites table works.
 */
package app.address.query

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.db.entity.FavoriteEntity
import app.premium.PremiumEntitlementTracker
import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import map.model.FavoriteModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The favourites on the address database, built as the app builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavoritesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This is lazy so the version-one test can write its file before Room first opens the
     * database.
     */
    private val database by lazy {
        Room.databaseBuilder(context, AddressLocalDataSource::class.java, "user_address.db")
            .addMigrations(AddressLocalDataSource.migration)
            .build()
    }
    private val favorites: FavoriteDao by lazy { database.favoritesDao() }

    @After
    fun close() = database.close()

    @Test
    fun aFavouriteIsUniqueByCoordinatesFoundByThemAndDeleted() = runBlocking {
        val useCase = FavoritesUseCase(favorites, PremiumEntitlementTracker())
        val home = useCase.addFavorite(FavoriteModel(0, "Home", 39.5, 2.6)).getOrThrow()
        val work = useCase.addFavorite(FavoriteModel(0, "Work", 39.6, 2.7)).getOrThrow()
        // Home's coordinates under another name make the add fail instead of adding a second row,
        // so the count stays at 2.
        assertTrue(useCase.addFavorite(FavoriteModel(0, "Home again", 39.5, 2.6)).isFailure)
        assertEquals(2, useCase.countFavorites())

        // The stored model comes back with the id that addFavorite returned for Work.
        assertEquals(FavoriteModel(work, "Work", 39.6, 2.7), useCase.findByCoords(39.6, 2.7).getOrThrow())
        // Work's latitude with Home's longitude matches no row, because both coordinates must
        // match.
        assertTrue(useCase.findFavorite(39.6, 2.6).isFailure)
        assertTrue(useCase.isFavorite(home).getOrThrow())
        assertEquals(listOf("Home", "Work"), useCase.favoritesFlow().first().map { it.displayName })

        // After the delete, neither the id nor the coordinates find Home, and the count flow
        // reports only Work.
        useCase.deleteFavorite(home)
        assertFalse(useCase.isFavorite(home).getOrThrow())
        assertTrue(useCase.findFavorite(39.5, 2.6).isFailure)
        assertEquals(1, useCase.countFlow().first())
    }

    @Test
    fun aVersionOneDatabaseGainsTheFavouritesAndKeepsItsHistory() = runBlocking {
        // Builds the version-one table by hand and sets its user version to 1, so Room sees an old
        // database when it opens and must run the migration.
        context.getDatabasePath("user_address.db").also { it.parentFile!!.mkdirs() }.let { file ->
            SQLiteDatabase.openOrCreateDatabase(file, null).use {
                it.execSQL("CREATE TABLE `table_address` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `last_date_used` TEXT NOT NULL, `display_name` TEXT NOT NULL, `formatted_address` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `is_favorite` INTEGER NOT NULL)")
                it.execSQL("INSERT INTO table_address VALUES (7, 'p', '2024-05-01T10:00:00Z', 'P', 'P street', 1.0, 2.0, 0)")
                it.version = 1
            }
        }
        // This first use of the DAO opens the database, and so runs the migration; the row with
        // local id 7 must still be in the history.
        val kept = app.data.location.NonFavoriteAddressQuery(database.addressDao()).observeAddressHistory().first()
        assertEquals(listOf(7L), kept.map { it.localId })
        // The migrated database has the favourites table: the id an insert returns is reported as
        // existing (1).
        val id = favorites.addFavoriteCallable(FavoriteEntity(0, "Home", 39.5, 2.6))
        assertEquals(1, favorites.favoriteExistsCallable(id))
    }
}
