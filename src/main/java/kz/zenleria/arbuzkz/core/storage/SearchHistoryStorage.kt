/*
 * Keeps the user's past search strings as one comma-joined string in private SharedPreferences. It
 * stores them oldest first and returns them newest first. Each write reads the list, changes it,
 * and writes it back.
 */
package kz.zenleria.arbuzkz.core.storage

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import java.util.Collections
import java.util.Locale

class SearchHistoryStorage(context: Context) {

    companion object {
        private const val STORAGE_KEY = "search_storage"
        private const val HISTORY_KEY = "history"
    }

    private val sp: SharedPreferences = context.getSharedPreferences(STORAGE_KEY, Context.MODE_PRIVATE)


    /**
     * A query that matches an existing entry ignoring case is dropped and not moved to the front.
     * Otherwise it becomes the newest entry: with "a,b" stored, adding "c" gives [c,b,a], which is
     * reversed and saved as "a,b,c".
     */
    @SuppressLint("DefaultLocale")
    fun add(searchString: String) {
        val history = getHistory().toMutableList()
        if (history.isNotEmpty()) {
            for (currentSearchString in history) {
                if (currentSearchString.uppercase(Locale.ROOT) == searchString.uppercase(Locale.ROOT)) {
                    return
                }
            }
        }
        history.add(0, searchString)
        // Reversing turns getHistory's newest-first order back into the stored oldest-first order.
        Collections.reverse(history)
        setHistory(history)
    }

    fun clear() {
        setHistory(listOf())
    }

    /**
     * Returns an empty list if nothing was ever saved.
     */
    fun getHistory(): List<String> {
        val history = sp.getString(HISTORY_KEY, null) ?: return listOf()
        return TextUtils.split(history, ",").toList().reversed()
    }

    fun remove(query: String) {
        val history = getHistory().toMutableList()
        // Only the first entry that matches exactly, including case, is removed.
        history.remove(query)
        Collections.reverse(history)
        setHistory(history)
    }

    /**
     * Saves the list in the order given; getHistory will return it reversed.
     */
    fun setHistory(value: List<String>) {
        val history = TextUtils.join(",", value)
        sp.edit().putString(HISTORY_KEY, history).apply()
    }

}
