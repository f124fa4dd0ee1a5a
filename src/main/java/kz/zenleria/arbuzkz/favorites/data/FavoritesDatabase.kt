/*
 * Room database holding RoomProduct rows, at the schema version from the migration constants.
 */
package kz.zenleria.arbuzkz.favorites.data

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [RoomProduct::class], version = MIGRATION_VERSION_3)
abstract class FavoritesDatabase : RoomDatabase() {
    abstract fun favoritesDao(): FavoritesDao
}
