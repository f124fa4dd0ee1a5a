/*
 * Sets up a Room database with one `favorites` table, which holds a text `id` primary key and a
 * non-null integer `is_synchronized` flag. createOpenHelper builds a RoomOpenHelper delegate for
 * schema version 3. The delegate creates the tables, checks the table on disk against the expected
 * shape, and passes create and open events to registered callbacks. The resulting configuration
 * goes to the configured SQLite open-helper factory. The invalidation tracker watches the same
 * table, and the DAO is built lazily once per instance and then shared.
 */
package kz.zenleria.arbuzkz.favorites.data

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("CAST_NEVER_SUCCEEDS", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
class FavoritesDatabase_Impl : FavoritesDatabase() {
    /**
     * Volatile so that the unlocked read in favoritesDao sees a DAO that another thread published
     * under the lock.
     */
    @Volatile
    private var _favoritesDao: kz.zenleria.arbuzkz.favorites.data.FavoritesDao? = null

    public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two hash strings passed below are compared by RoomOpenHelper with the identity
        // stored in room_master_table, and the delegate's version number decides whether
        // migrations run.
        val openCallback = RoomOpenHelper(
            configuration,
            object : RoomOpenHelper.Delegate(3) {
                @Suppress("UNCHECKED_CAST")
                public override fun createAllTables(db: SupportSQLiteDatabase) {
                    // Column names, types and nullability here must match what onValidateSchema
                    // expects, or opening the database fails validation.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` TEXT NOT NULL, `is_synchronized` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // INSERT OR REPLACE on a fixed row id keeps exactly one identity row, even if
                    // table creation runs again.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1de10e64e50dafeefe814e892cc892e')")
                }

                public override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `favorites`")
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.javaClass
                        }
                    }
                }

                public override fun onCreate(db: SupportSQLiteDatabase) {
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onCreate(db)
                        }
                    }
                }

                public override fun onOpen(db: SupportSQLiteDatabase) {
                    // The connection is stored before the tracker is initialised so that the
                    // tracker and the callbacks below work against an open database.
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onOpen(db)
                        }
                    }
                }

                public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    // Runs before any migration step, so full-text sync triggers are removed
                    // before tables change.
                    dropFtsSyncTriggers(db)
                }

                public override fun onPostMigrate(db: SupportSQLiteDatabase) {
                }

                public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // Each column entry gives its name, type, not-null flag, primary-key position
                    // and default. For example, `id` is TEXT, not null, key position 1, and
                    // `is_synchronized` has position 0, meaning it is not part of the key.
                    val _columnsFavorites: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                    _columnsFavorites.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsFavorites.put("is_synchronized", TableInfo.Column("is_synchronized", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysFavorites: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                    val _indicesFavorites: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoFavorites: TableInfo = TableInfo("favorites", _columnsFavorites,
                        _foreignKeysFavorites, _indicesFavorites)
                    // Reads the actual table structure from SQLite. Equality covers columns,
                    // foreign keys and indices, so any extra column or index fails the check, and
                    // the message then prints both the expected and the found shape.
                    val _existingFavorites: TableInfo = TableInfo.read(db, "favorites")
                    if (!_infoFavorites.equals(_existingFavorites)) {
                        return RoomOpenHelper.ValidationResult(false,
                            "favorites(kz.zenleria.arbuzkz.favorites.data.RoomProduct).\n Expected:\n" +
                                    _infoFavorites + "\n" +
                                    " Found:\n" +
                                    _existingFavorites
                        )
                    }
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "b1de10e64e50dafeefe814e892cc892e",
            "b0774fa0f93fe677789454a83ceddc20"
        )
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, openCallback, false, false)
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // Both maps are empty because there are no shadow tables and no views, so `favorites` is
        // the only table tracked.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorites")
    }

    public override fun clearAllTables() {
        // Throws when called on the main thread, since the delete, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `favorites`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs after the transaction ends so the write-ahead log is flushed into the main
            // file. VACUUM cannot run inside a transaction, so it is skipped while an outer
            // transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun favoritesDao(): kz.zenleria.arbuzkz.favorites.data.FavoritesDao {
        // This is a fast path without the lock. Inside the lock the null check repeats, so two
        // racing threads still create only one FavoritesDao_Impl.
        if (_favoritesDao != null) {
            return _favoritesDao!!
        }
        synchronized(this) {
            if (_favoritesDao == null) {
                _favoritesDao = FavoritesDao_Impl(this)
            }
            return _favoritesDao!!
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
                List<Class<*>>>()
        // Maps the DAO type to the converter classes its implementation declares, so Room can
        // check that they were supplied.
        _typeConvertersMap.put(kz.zenleria.arbuzkz.favorites.data.FavoritesDao::class.java,
            kz.zenleria.arbuzkz.favorites.data.FavoritesDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * An empty set, together with the empty list below, means Room adds no automatic migrations
     * between schema versions.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }
}
