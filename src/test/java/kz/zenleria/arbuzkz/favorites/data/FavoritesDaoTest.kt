/*
 * Exercises the favourites DAO against an in-memory Room database, built anew for each test
 * instance and closed after each test. Main-thread queries are allowed, so the DAO's blocking
 * calls run straight from the test thread while the suspending ones run inside runBlocking.
 */
package kz.zenleria.arbuzkz.favorites.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The favourites table through Room's generated FavoritesDatabase_Impl / FavoritesDao_Impl on a
 * real SQLite database.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesDaoTest {

    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        FavoritesDatabase::class.java
    ).allowMainThreadQueries().build()

    private val dao = database.favoritesDao()

    @After
    fun tearDown() = database.close()

    @Test
    fun `inserted favourites are read back and a second insert of an id is ignored`() {
        // Insert takes several rows at once. The second insert reuses id "1" with a different
        // flag.
        dao.insert(RoomProduct("1", isSynchronized = true), RoomProduct("2"))
        dao.insert(RoomProduct("1", isSynchronized = false))

        // Row "1" keeps its first isSynchronized value of true, which shows a duplicate id is
        // ignored rather than replaced. RoomProduct("2") has isSynchronized false by default.
        assertEquals(listOf(RoomProduct("1", true), RoomProduct("2", false)), dao.getFavorites())
        assertEquals(listOf("1", "2"), dao.getProductIds())
        // isInFavorites returns the matching row itself, not a Boolean.
        assertEquals(RoomProduct("2", false), dao.isInFavorites("2"))
    }

    @Test
    fun `deleting removes only that row and the flow shows the table`() = runBlocking {
        dao.insert(RoomProduct("1"), RoomProduct("2"))

        dao.delete(RoomProduct("1"))

        assertNull(dao.getProductById("1"))
        // first() takes the flow's current emission, which holds the table after the delete.
        assertEquals(listOf(RoomProduct("2")), dao.getFavoritesFlow().first())
    }

    @Test
    fun `update of a list inserts new ids and updates known ones, an empty list clears all`() = runBlocking {
        dao.insert(RoomProduct("1", isSynchronized = false))

        // Row "1" flips from false to true and row "3" is added. Passing an empty list afterwards
        // leaves no rows.
        dao.updateFavorites(listOf(RoomProduct("1", isSynchronized = true), RoomProduct("3")))

        assertEquals(listOf(RoomProduct("1", true), RoomProduct("3", false)), dao.getFavorites())
        dao.updateFavorites(emptyList())
        assertTrue(dao.getFavorites().isEmpty())
    }
}
