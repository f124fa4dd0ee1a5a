/*
 * Carries the settings for opening a database as read-only properties with no behaviour of their
 * own; the lists, sets and intent passed in are kept as given, not copied.
 */
package unnamed

import android.content.Context
import android.content.Intent

import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.Executor

/**
 * name, callbacks, the intent and migrationNotRequiredFrom may each be null.
 */
internal class DatabaseConfig(
    val context: Context,
    val name: String?,
    val sqliteOpenHelperFactory: SupportOpenHelperFactory,
    val migrationContainer: IsolatedRunner,
    val callbacks: ArrayList<*>?,
    val allowMainThreadQueries: Boolean,
    val journalMode: JournalMode,
    val queryExecutor: Executor,
    val transactionExecutor: Executor,
    val multiInstanceInvalidationIntent: Intent?,
    val allowDestructiveMigration: Boolean,
    val requireMigration: Boolean,
    val migrationNotRequiredFrom: LinkedHashSet<Int>?,
    val typeConverters: ArrayList<*>,
    val autoMigrationSpecs: ArrayList<*>
)
