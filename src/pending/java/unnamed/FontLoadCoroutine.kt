/*
 * Runs one of three jobs and then switches to Dispatchers.Main: resolving a typeface for a font,
 * reading a two-part stored entry, or writing one. The three untyped slots are cast differently
 * per kind, so callers must pass matching types in the expected order or a ClassCastException
 * follows. Reads and writes use keys derived from one base key through KeyValueStorage.primaryKey
 * and secondaryKey.
 */
package unnamed

import android.graphics.Typeface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// kind 0 loads a typeface, kind 1 reads a stored entry, any other kind writes one
class FontLoadCoroutine(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val loader = second as FontLoader
                val font = first as STRFont
                var typeface = font.typeface
                // The fallback order is the font's own typeface, then a load of that font, then a
                // load of a default STRFont, and last Typeface.DEFAULT, so the delivered typeface
                // is never null.
                if (typeface == null) {
                    typeface = FontLoader.loadTypeface(loader, font)
                    if (typeface == null) {
                        typeface = FontLoader.loadTypeface(loader, STRFont())
                        if (typeface == null) {
                            typeface = Typeface.DEFAULT
                        }
                    }
                }
                withContext(Dispatchers.Main, MainThreadDelivery(third as TypefaceReceiver, typeface, null, 0))
            }
            1 -> {
                val storage = first as KeyValueStorage
                val key = second as String
                val primary = storage.read(KeyValueStorage.primaryKey(key))
                val entry: StoredEntry?
                if (primary == null) {
                    entry = null
                } else {
                    val secondary = storage.read(KeyValueStorage.secondaryKey(key))
                    entry = if (secondary == null) StoredEntry(primary, null) else StoredEntry(primary, secondary)
                }
                withContext(Dispatchers.Main, MainThreadDelivery(third as StoredEntryReceiver, entry, null, 1))
            }
            else -> {
                val storage = first as KeyValueStorage
                val key = second as String
                val primaryKey = KeyValueStorage.primaryKey(key)
                val entry = third as StoredEntry
                // The secondary is written only when the primary write returns true, so a failed
                // primary write skips it.
                if (storage.write(primaryKey, entry.primary)) {
                    val secondary = entry.secondary
                    if (secondary != null) {
                        storage.write(KeyValueStorage.secondaryKey(key), secondary)
                    }
                }
                withContext(Dispatchers.Main, StorageWriteTask(2, null))
            }
        }
    }
}
