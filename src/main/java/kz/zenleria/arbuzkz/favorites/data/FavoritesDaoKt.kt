/*
 * Room migrations for the favorites table, one step for each schema version up to
 * MIGRATION_VERSION_3. They must run in order, and the database declares version 3.
 */
@file:JvmName("FavoritesDaoKt")

package kz.zenleria.arbuzkz.favorites.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private const val MIGRATION_VERSION_1 = 1
private const val MIGRATION_VERSION_2 = 2
const val MIGRATION_VERSION_3 = 3
private const val favoritesTable = "favorites"
private const val favoritesTableNew = "favorites_new"

val MIGRATION_1_2 = object : Migration(MIGRATION_VERSION_1, MIGRATION_VERSION_2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The table is rebuilt by copying into a new table, dropping the old one and renaming, so
        // that only the id column is kept as the primary key. Any other columns are dropped.
        database.execSQL("CREATE TABLE $favoritesTableNew (id TEXT NOT NULL, PRIMARY KEY(id))")
        database.execSQL("INSERT INTO $favoritesTableNew (id) SELECT id FROM $favoritesTable")
        database.execSQL("DROP TABLE $favoritesTable")
        database.execSQL("ALTER TABLE $favoritesTableNew RENAME TO $favoritesTable")
    }
}

val MIGRATION_2_3 = object : Migration(MIGRATION_VERSION_2, MIGRATION_VERSION_3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The NOT NULL column with DEFAULT 0 gives every existing row is_synchronized = 0.
        database.execSQL("ALTER TABLE $favoritesTable ADD COLUMN is_synchronized INTEGER NOT NULL DEFAULT(0)")
    }
}
