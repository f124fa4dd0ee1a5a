/*
 * Keeps feature toggles in one private SharedPreferences file. The Factory must open that file
 * before any other call, since sharedPreferences is lateinit and reading it earlier throws. Bulk
 * updates write each value by its entry's type tag, while single updates also call the one
 * listener registered for that key. Object and array toggles are stored as JSON strings and
 * decoded with a lazily built Moshi instance.
 */
package kz.zenleria.arbuzkz.core.featureToggle

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object FeatureToggleStore : FeatureToggleContract {

    private lateinit var sharedPreferences: SharedPreferences
    private const val FEATURE_TOGGLE_PREF_KEY = "feature.toggle.pref.key"
    /**
     * Holds at most one listener per key, so registering again replaces the earlier one.
     */
    private val listeners = mutableMapOf<ToggleKeys, () -> Unit>()

    /**
     * Built on first JSON read; KotlinJsonAdapterFactory lets Moshi map Kotlin classes by
     * reflection.
     */
    private val moshi by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }

    class Factory {
        fun create(context: Context) {
            sharedPreferences = context.getSharedPreferences(
                FEATURE_TOGGLE_PREF_KEY,
                Context.MODE_PRIVATE
            )
        }
    }

    override fun addUpdateListener(key: ToggleKeys, onUpdate: () -> Unit) {
        listeners[key] = onUpdate
    }

    override fun getAll(): Map<String, Any?> {
        return sharedPreferences.all.toMap()
    }

    override fun <T> getArray(key: ToggleKeys, type: Class<T>): Result<List<T>> {
        return runCatching {
            // A missing key gives an empty string, whose parse throws and yields a failed Result;
            // emptyList only covers a JSON null.
            val value = sharedPreferences.getString(key.keyName, "") ?: ""
            val listType = Types.newParameterizedType(List::class.java, type)
            moshi.adapter<List<T>>(listType).fromJson(value) ?: emptyList()
        }
    }

    override fun getBoolean(key: ToggleKeys): Boolean {
        return sharedPreferences.getBoolean(key.keyName, false)
    }

    override fun getInt(key: ToggleKeys): Int {
        return sharedPreferences.getInt(key.keyName, 0)
    }

    override fun getIntOrDefault(key: ToggleKeys, defaultValue: Int): Int {
        return sharedPreferences.getInt(key.keyName, defaultValue)
    }

    override fun <T> getObject(key: ToggleKeys, type: Class<T>): Result<T?> {
        // The read happens outside runCatching, so only the parse is caught; a JSON null gives a
        // successful null.
        val value = sharedPreferences.getString(key.keyName, "") ?: ""
        return runCatching {
            moshi.adapter<T>(type, emptySet<Annotation>(), null).fromJson(value)
        }
    }

    override fun getString(key: ToggleKeys): String {
        return sharedPreferences.getString(key.keyName, "") ?: ""
    }

    /**
     * Keys are item.name as given, so they must already be in the keyName form the getters read.
     * Entries with an unknown type tag are skipped, and no listeners fire.
     */
    override fun updateAllDate(data: List<FeatureToggle>) {
        sharedPreferences.edit {
            data.forEach { item ->
                when (item.type) {
                    ToggleTypes.String.type -> putString(item.name, item.value.toString())
                    // "5" stores 5, but "5.0" throws NumberFormatException; because edit applies
                    // only after the block finishes, none of the batch is saved.
                    ToggleTypes.Number.type -> putInt(item.name, item.value.toString().toInt())
                    // toBoolean is true only for "true" in any letter case, so "1" stores false.
                    ToggleTypes.Bool.type -> putBoolean(item.name, item.value.toString().toBoolean())
                }
            }
        }
    }

    override fun updateFeatureToggle(key: ToggleKeys, value: Any) {
        sharedPreferences.edit {
            when (value) {
                is String -> putString(key.keyName, value)
                is Boolean -> putBoolean(key.keyName, value)
                is Int -> putInt(key.keyName, value)
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }
        // Runs after the edit block has applied the change, so the listener reads the new value.
        listeners[key]?.invoke()
    }
}
