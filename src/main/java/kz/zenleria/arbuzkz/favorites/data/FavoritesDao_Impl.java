/*
 * Implements FavoritesDao with Room over the favorites table, whose rows hold a string id and an
 * is_synchronized flag stored as 1 or 0. The constructor builds an insert adapter, a delete
 * adapter, an update adapter and a shared clear-all statement, all tied to one RoomDatabase and
 * reused by every call. Blocking methods either open their own transaction or run a single query,
 * and they close the cursor and query in finally. clearFavorites and the two bulk methods suspend,
 * and the two flow methods rerun their query whenever Room reports that the favorites table
 * changed. deleteFavorites and updateFavorites run the interface's default bodies inside one
 * transaction through static entry points.
 */
package kz.zenleria.arbuzkz.favorites.data;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

public final class FavoritesDao_Impl implements FavoritesDao {
    /**
     * Database that every adapter, statement and query here runs against; the transaction calls
     * also go through it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfRoomProduct;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRoomProduct;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfRoomProduct;
    private final SharedSQLiteStatement __preparedStmtOfClearFavorites;

    public FavoritesDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        // Adapter used by insert(). The boolean is stored as 1L or 0L, so a product ("42", true)
        // binds "42" and 1. OR IGNORE makes SQLite skip any row that would break a constraint
        // instead of failing the batch, and leaves the stored row as it was.
        this.__insertionAdapterOfRoomProduct = new EntityInsertionAdapter(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR IGNORE INTO `favorites` (`id`,`is_synchronized`) VALUES (?,?)";
            }

            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull RoomProduct entity) {
                statement.bindString(1, entity.getId());
                statement.bindLong(2, entity.isSynchronized() ? 1L : 0L);
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
                bind(statement, (RoomProduct) entity);
            }
        };
        // Adapter used by delete(). Only the id is bound, so the product's flag plays no part in
        // matching.
        this.__deletionAdapterOfRoomProduct = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `favorites` WHERE `id` = ?";
            }

            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull RoomProduct entity) {
                statement.bindString(1, entity.getId());
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
                bind(statement, (RoomProduct) entity);
            }
        };
        // Adapter used by update(). The id is bound both as the new value and as the WHERE key, so
        // only is_synchronized changes: ("42", false) binds "42", 0, "42". A product with no
        // stored row updates nothing.
        this.__updateAdapterOfRoomProduct = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR REPLACE `favorites` SET `id` = ?,`is_synchronized` = ? WHERE `id` = ?";
            }

            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull RoomProduct entity) {
                statement.bindString(1, entity.getId());
                statement.bindLong(2, entity.isSynchronized() ? 1L : 0L);
                statement.bindString(3, entity.getId());
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
                bind(statement, (RoomProduct) entity);
            }
        };
        // Statement used by clearFavorites; acquire hands out the compiled statement, and release
        // makes it available to the next call.
        this.__preparedStmtOfClearFavorites = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM favorites";
            }
        };
    }

    // Entry points used by the transaction lambdas
    public static Object deleteFavoritesOn(FavoritesDao_Impl impl, List list, Continuation continuation) {
        // Static hop from the transaction lambda to the private body; the continuation is passed
        // through unchanged.
        return impl.deleteFavoritesLambda(list, continuation);
    }

    public static Object updateFavoritesOn(FavoritesDao_Impl impl, List list, Continuation continuation) {
        return impl.updateFavoritesLambda(list, continuation);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because both columns map straight to a String and a 0/1
        // integer.
        return Collections.emptyList();
    }

    @Override
    public Object clearFavorites(Continuation<? super Unit> continuation) {
        // Any throwable from scheduling or running the block leaves through rethrow without being
        // wrapped.
        try {
            RoomDatabase database = this.__db;
            Callable<Unit> callable = new Callable<Unit>() {
                @Override
                @NonNull
                public Unit call() {
                    // Released in the outer finally even when the transaction fails, so the shared
                    // statement does not stay taken.
                    SupportSQLiteStatement statement = __preparedStmtOfClearFavorites.acquire();
                    try {
                        __db.beginTransaction();
                        Unit unit = Unit.INSTANCE;
                        try {
                            // Deletes every row. The affected count it returns is dropped, and the
                            // coroutine resumes with Unit.
                            statement.executeUpdateDelete();
                            // Success is marked before endTransaction; if the delete throws, this
                            // line is skipped and endTransaction rolls back.
                            __db.setTransactionSuccessful();
                            return unit;
                        } finally {
                            __db.endTransaction();
                        }
                    } finally {
                        __preparedStmtOfClearFavorites.release(statement);
                    }
                }
            };
            // Passing true makes Room run the callable inside a transaction. The result is either
            // Unit or Kotlin's suspension marker for the calling coroutine.
            Object result = CoroutinesRoom.execute(database, true, callable, continuation);
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void delete(RoomProduct product) {
        // Room's check that this blocking call is not made from a coroutine context inherited from
        // a suspending transaction; in that case it throws IllegalStateException.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Deletes the row whose id matches; a missing id deletes nothing and raises no error.
            this.__deletionAdapterOfRoomProduct.handle(product);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object deleteFavorites(final List<RoomProduct> list, Continuation<? super Unit> continuation) {
        // withTransaction runs the default method's DAO calls on one transaction, so they all
        // commit or all roll back together.
        return RoomDatabaseKt.withTransaction(this.__db, (__cont) -> deleteFavoritesOn(this, list, __cont), continuation);
    }

    private Object deleteFavoritesLambda(List list, Continuation continuation) {
        // FavoritesDao.DefaultImpls holds the interface's own body for this method; passing this
        // routes its DAO calls to this instance and its open transaction.
        return FavoritesDao.DefaultImpls.deleteFavorites(this, list, continuation);
    }

    @Override
    public List<RoomProduct> getFavorites() {
        // The query has no arguments, so it is acquired with zero bind slots.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorites", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int synchronizedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_synchronized");
            // Presized to the row count; an empty table yields an empty list, never null.
            ArrayList<RoomProduct> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Any nonzero stored flag reads as true.
                list.add(new RoomProduct(cursor.getString(idIndex), cursor.getInt(synchronizedIndex) != 0));
            }
            return list;
        } finally {
            // The cursor is closed and the pooled query released even when reading throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Flow<List<RoomProduct>> getFavoritesFlow() {
        // Acquired once and reused for every emission, because call() runs again on each change;
        // it is released only in finalize, when the callable is collected.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorites", 0);
        RoomDatabase database = this.__db;
        // false means each run happens outside a transaction; the String array names the table
        // whose changes trigger a new emission.
        return CoroutinesRoom.createFlow(database, false, new String[]{"favorites"}, new Callable<List<RoomProduct>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            @NonNull
            public List<RoomProduct> call() throws Exception {
                // The cursor is closed after each run, but the query is not released here because
                // later runs still need it.
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int synchronizedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_synchronized");
                    ArrayList<RoomProduct> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new RoomProduct(cursor.getString(idIndex), cursor.getInt(synchronizedIndex) != 0));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public RoomProduct getProductById(String id) {
        // Starts as true and is cleared below only when the stored flag is 0, which matches the !=
        // 0 rule used elsewhere.
        boolean synchronizedFlag = true;
        // Only the first matching row is read; with no match the method returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE id == (?)", 1);
        query.bindString(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int synchronizedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_synchronized");
            RoomProduct product = null;
            if (cursor.moveToFirst()) {
                String storedId = cursor.getString(idIndex);
                if (cursor.getInt(synchronizedIndex) == 0) {
                    synchronizedFlag = false;
                }
                product = new RoomProduct(storedId, synchronizedFlag);
            }
            return product;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Flow<List<RoomProduct>> getProductFlow() {
        // Same query and mapping as getFavoritesFlow, so both flows emit equal lists on each
        // change to the table.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorites", 0);
        RoomDatabase database = this.__db;
        return CoroutinesRoom.createFlow(database, false, new String[]{"favorites"}, new Callable<List<RoomProduct>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            @NonNull
            public List<RoomProduct> call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int synchronizedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_synchronized");
                    ArrayList<RoomProduct> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new RoomProduct(cursor.getString(idIndex), cursor.getInt(synchronizedIndex) != 0));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public List<String> getProductIds() {
        // Only the id column is selected, so it is read at index 0 without a name lookup.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM favorites", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            ArrayList<String> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(RoomProduct... products) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All products go in under one transaction, so an error thrown on any row rolls back
            // the rows written before it.
            this.__insertionAdapterOfRoomProduct.insert(products);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public RoomProduct isInFavorites(String productId) {
        // Same lookup as getProductById, since = and == compare alike in SQLite. It returns the
        // stored row for the id, or null when there is none, rather than a boolean.
        boolean synchronizedFlag = true;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE id = (?)", 1);
        query.bindString(1, productId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int synchronizedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_synchronized");
            RoomProduct product = null;
            if (cursor.moveToFirst()) {
                String storedId = cursor.getString(idIndex);
                if (cursor.getInt(synchronizedIndex) == 0) {
                    synchronizedFlag = false;
                }
                product = new RoomProduct(storedId, synchronizedFlag);
            }
            return product;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void update(RoomProduct product) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Rewrites only is_synchronized for the row with this id.
            this.__updateAdapterOfRoomProduct.handle(product);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object updateFavorites(final List<RoomProduct> list, Continuation<? super Unit> continuation) {
        // Wraps the default updateFavorites body in one transaction, the same way deleteFavorites
        // does.
        return RoomDatabaseKt.withTransaction(this.__db, (__cont) -> updateFavoritesOn(this, list, __cont), continuation);
    }

    private Object updateFavoritesLambda(List list, Continuation continuation) {
        return FavoritesDao.DefaultImpls.updateFavorites(this, list, continuation);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is;
        // the declared RuntimeException return lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
