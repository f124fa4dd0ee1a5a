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

import unnamed.CoroutineDispatcher;
import unnamed.EntityDeletionOrUpdateAdapter;
import unnamed.EntityInsertionAdapter;
import unnamed.FavoritesTransactionLambda;
import unnamed.Flow;
import unnamed.Gq1;
import unnamed.JR0;
import unnamed.Lz;
import unnamed.RoomDatabase;
import unnamed.RoomSQLiteQuery;
import unnamed.SharedSQLiteStatement;
import unnamed.SupportSQLiteStatement;
import unnamed.TransactionElement;
import unnamed.Vf;
import unnamed.WP0;
import unnamed.fS;
import unnamed.gS;
import unnamed.zh0;

/**
 * Room DAO implementation for the favorites table, with id and is_synchronized columns.
 */
public final class FavoritesDao_Impl implements FavoritesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfRoomProduct;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRoomProduct;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfRoomProduct;
    private final SharedSQLiteStatement __preparedStmtOfClearFavorites;

    public FavoritesDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRoomProduct = new EntityInsertionAdapter(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // ABORT makes inserting an existing id fail instead of replacing the row.
                return "INSERT OR ABORT INTO `favorites` (`id`,`is_synchronized`) VALUES (?,?)";
            }

            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull RoomProduct entity) {
                statement.bindString(1, entity.getId());
                // SQLite has no boolean type, so the flag is stored as 1 or 0.
                statement.bindLong(2, entity.isSynchronized() ? 1L : 0L);
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
                bind(statement, (RoomProduct) entity);
            }
        };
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
        this.__updateAdapterOfRoomProduct = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The id is bound twice: once as the new value and once in the WHERE clause.
                return "UPDATE OR ABORT `favorites` SET `id` = ?,`is_synchronized` = ? WHERE `id` = ?";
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
        this.__preparedStmtOfClearFavorites = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Prepared once and reused through acquire and release.
                return "DELETE FROM favorites";
            }
        };
    }

    // Entry points used by the transaction lambdas
    public static Object deleteFavoritesOn(FavoritesDao_Impl impl, List list, Continuation continuation) {
        return impl.deleteFavoritesLambda(list, continuation);
    }

    public static Object updateFavoritesOn(FavoritesDao_Impl impl, List list, Continuation continuation) {
        return impl.updateFavoritesLambda(list, continuation);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object clearFavorites(Continuation<? super Unit> continuation) {
        try {
            RoomDatabase database = this.__db;
            Callable<Unit> callable = new Callable<Unit>() {
                @Override
                @NonNull
                public Unit call() {
                    // The statement is released in the outer finally, even when the transaction
                    // fails.
                    SupportSQLiteStatement statement = __preparedStmtOfClearFavorites.acquire();
                    try {
                        __db.beginTransaction();
                        Unit unit = Unit.a;
                        try {
                            statement.q();
                            // Without this, endTransaction rolls the delete back.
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
            Object result;
            // Already inside a transaction: run inline, otherwise switch to the transaction dispatcher
            if (database.isOpenInternal() && database.inTransaction()) {
                result = callable.call();
            } else {
                // A transaction already bound to this coroutine keeps its own context, so the work
                // stays in that transaction.
                TransactionElement transactionElement = (TransactionElement) continuation.getContext().e(TransactionElement.c);
                CoroutineContext context;
                if (transactionElement != null) {
                    context = transactionElement.a;
                } else {
                    // The dispatcher is created lazily once and cached on the database for later
                    // calls.
                    Map<String, Object> backingFieldMap = database.getBackingFieldMap();
                    Object dispatcher = backingFieldMap.get("TransactionDispatcher");
                    if (dispatcher == null) {
                        Executor transactionExecutor = database.getTransactionExecutor();
                        dispatcher = new zh0(transactionExecutor);
                        backingFieldMap.put("TransactionDispatcher", dispatcher);
                    }
                    context = (CoroutineDispatcher) dispatcher;
                }
                result = JR0.P0(context, new gS(callable, null), continuation);
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void delete(RoomProduct product) {
        // Blocking DAO calls must not run inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfRoomProduct.handle(product);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object deleteFavorites(final List<RoomProduct> list, Continuation<? super Unit> continuation) {
        return Vf.Z(this.__db, new FavoritesTransactionLambda(this, list, 1), continuation);
    }

    private Object deleteFavoritesLambda(List list, Continuation continuation) {
        return FavoritesDao.DefaultImpls.deleteFavorites(this, list, continuation);
    }

    @Override
    public List<RoomProduct> getFavorites() {
        // Blocking read; an empty table gives an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.a(0, "SELECT * FROM favorites");
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = Gq1.b0(this.__db, query, false);
        try {
            int idIndex = WP0.w(cursor, "id");
            int synchronizedIndex = WP0.w(cursor, "is_synchronized");
            ArrayList<RoomProduct> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Any nonzero value in is_synchronized reads as true.
                list.add(new RoomProduct(cursor.getString(idIndex), cursor.getInt(synchronizedIndex) != 0));
            }
            return list;
        } finally {
            cursor.close();
            // Releasing the query returns it to Room's shared pool.
            query.release();
        }
    }

    @Override
    public Flow getFavoritesFlow() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.a(0, "SELECT * FROM favorites");
        RoomDatabase database = this.__db;
        // The flow re-runs the query whenever the favorites table changes.
        return new Lz(new fS(database, new String[]{"favorites"}, new Callable<List<RoomProduct>>() {
            @Override
            public void finalize() {
                // The query is released only when this callable is garbage collected, because
                // every emission reuses it.
                query.release();
            }

            @Override
            @NonNull
            public List<RoomProduct> call() throws Exception {
                Cursor cursor = Gq1.b0(__db, query, false);
                try {
                    int idIndex = WP0.w(cursor, "id");
                    int synchronizedIndex = WP0.w(cursor, "is_synchronized");
                    ArrayList<RoomProduct> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new RoomProduct(cursor.getString(idIndex), cursor.getInt(synchronizedIndex) != 0));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        }, null));
    }

    @Override
    public RoomProduct getProductById(String id) {
        // Starts as true and turns false only for a stored 0, so any nonzero value means
        // synchronized.
        boolean synchronizedFlag = true;
        RoomSQLiteQuery query = RoomSQLiteQuery.a(1, "SELECT * FROM favorites WHERE id == (?)");
        query.bindString(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = Gq1.b0(this.__db, query, false);
        try {
            int idIndex = WP0.w(cursor, "id");
            int synchronizedIndex = WP0.w(cursor, "is_synchronized");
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
    public Flow getProductFlow() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.a(0, "SELECT * FROM favorites");
        RoomDatabase database = this.__db;
        return new Lz(new fS(database, new String[]{"favorites"}, new Callable<List<RoomProduct>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            @NonNull
            public List<RoomProduct> call() throws Exception {
                Cursor cursor = Gq1.b0(__db, query, false);
                try {
                    int idIndex = WP0.w(cursor, "id");
                    int synchronizedIndex = WP0.w(cursor, "is_synchronized");
                    ArrayList<RoomProduct> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new RoomProduct(cursor.getString(idIndex), cursor.getInt(synchronizedIndex) != 0));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        }, null));
    }

    @Override
    public List<String> getProductIds() {
        // Reads column 0, the only column this query selects.
        RoomSQLiteQuery query = RoomSQLiteQuery.a(0, "SELECT id FROM favorites");
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = Gq1.b0(this.__db, query, false);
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
            this.__insertionAdapterOfRoomProduct.insert(products);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public RoomProduct isInFavorites(String productId) {
        boolean synchronizedFlag = true;
        RoomSQLiteQuery query = RoomSQLiteQuery.a(1, "SELECT * FROM favorites WHERE id = (?)");
        query.bindString(1, productId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = Gq1.b0(this.__db, query, false);
        try {
            int idIndex = WP0.w(cursor, "id");
            int synchronizedIndex = WP0.w(cursor, "is_synchronized");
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
            this.__updateAdapterOfRoomProduct.handle(product);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object updateFavorites(final List<RoomProduct> list, Continuation<? super Unit> continuation) {
        return Vf.Z(this.__db, new FavoritesTransactionLambda(this, list, 0), continuation);
    }

    private Object updateFavoritesLambda(List list, Continuation continuation) {
        return FavoritesDao.DefaultImpls.updateFavorites(this, list, continuation);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
