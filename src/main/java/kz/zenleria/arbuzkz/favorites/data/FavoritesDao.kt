/*
 * Room data access for the favorites table. It offers blocking reads, two Flow queries that emit
 * the whole table again when it changes, and single-row writes. updateFavorites and
 * deleteFavorites build on those writes inside one transaction.
 */
package kz.zenleria.arbuzkz.favorites.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoritesDao {
    @Query("SELECT * FROM favorites")
    fun getFavorites(): List<RoomProduct>

    @Query("SELECT id FROM favorites")
    fun getProductIds(): List<String>

    /**
     * Runs the same query as getFavoritesFlow.
     */
    @Query("SELECT * FROM favorites")
    fun getProductFlow(): Flow<List<RoomProduct>>

    @Query("SELECT * FROM favorites")
    fun getFavoritesFlow(): Flow<List<RoomProduct>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM favorites WHERE id = :productId")
    fun getProductById(productId: String): RoomProduct?

    @Query("SELECT * FROM favorites WHERE id = :productId")
    fun isInFavorites(productId: String): RoomProduct?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg obj: RoomProduct)

    /**
     * Room matches the row to delete by its primary key id.
     */
    @Delete
    fun delete(obj: RoomProduct)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(objects: RoomProduct)

    @Transaction
    @Query("DELETE FROM favorites")
    suspend fun clearFavorites()

    @Transaction
    suspend fun updateFavorites(entities: List<RoomProduct>) {
        // An empty list empties the whole table. A non-empty list only adds or updates rows and
        // never removes ids it leaves out.
        if (entities.isEmpty()) {
            clearFavorites()
            return
        }

        // Each id is looked up first, so insert runs only for new ids and update for existing
        // ones. If an id appears twice, the first copy inserts the row and the second updates it.
        entities.forEach { product ->
            val localCached = isInFavorites(product.id)

            if (localCached == null)
                insert(product)
            else
                update(product)
        }
    }

    @Transaction
    suspend fun deleteFavorites(entities: List<RoomProduct>) {
        entities.forEach { product ->
            delete(product)
        }
    }
}
