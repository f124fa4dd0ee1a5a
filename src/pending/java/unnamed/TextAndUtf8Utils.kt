/*
 * Groups unrelated static helpers behind an abstract class whose subclasses must supply two
 * typeface callbacks. One helper measures text bounds, one parses a start and duration JSON object
 * into a ForegroundPeriod, and one moves the WorkManager database files into the no-backup
 * directory. The UTF-8 helpers form a chain: findInvalidUtf8Index scans a byte range and, when a
 * multi-byte sequence is cut off at the limit, hands off to decodeIncompleteUtf8, which uses
 * combineTwoBytes to pack the partial bytes into a state value.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.widget.TextView
import com.google.gson.JsonParseException
import java.io.File

abstract class TextAndUtf8Utils {

    /**
     * Subclasses report a typeface failure with an Int code here; nothing in this class calls
     * either callback.
     */
    abstract fun onTypefaceError(code: Int)

    abstract fun onTypefaceReady(typeface: Typeface, immediate: Boolean)

    companion object {
        @JvmStatic
        fun measureTextBounds(context: Context, text: String, textSize: Float, textFont: Typeface): Rect {
            // The TextView is only a source of a Paint with the typeface applied; it is never
            // attached or shown.
            val view = TextView(context)
            view.typeface = textFont
            val paint = view.paint
            paint.textSize = textSize
            val rect = Rect()
            // Paint reports the bounds relative to the text origin on the baseline, so top is
            // usually negative.
            paint.getTextBounds(text, 0, text.length, rect)
            return rect
        }

        @JvmStatic
        fun parseForegroundPeriod(jsonString: String): ForegroundPeriod {
            // IllegalStateException, NumberFormatException and NullPointerException from the tree
            // parser or the field reads are all rethrown as one JsonParseException with the
            // original as cause, so callers need to catch only that type.
            try {
                val jsonObject = JsonTreeParser.parse(jsonString).asObjectNode()
                val start = jsonObject.get("start").longValue()
                val duration = jsonObject.get("duration").longValue()
                return ForegroundPeriod(start, duration)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type InForegroundPeriod", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type InForegroundPeriod", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type InForegroundPeriod", e)
            }
        }

        // Returns -1 unless byte1 is at most -12 (0xF4) and byte2 is a continuation byte (at most
        // -65, 0xBF); otherwise it xors byte1 with byte2 shifted left 8, e.g. -30 and -126 give
        // 0x7DE2 (32226).
        @JvmStatic
        fun combineTwoBytes(byte1: Int, byte2: Int): Int =
            if (byte1 <= -12 && byte2 <= -65) byte1 xor (byte2 shl 8) else -1

        // offset is the index just after the lead byte, which is read from offset - 1, and limit -
        // offset is how many continuation bytes follow it.
        @JvmStatic
        fun decodeIncompleteUtf8(offset: Int, limit: Int, bytes: ByteArray): Int {
            val byte1 = bytes[offset - 1]
            // findInvalidUtf8Index calls this only with 0 or 1 remaining bytes after a three-byte
            // lead and 0 to 2 after a four-byte lead, so the AssertionError branch is not reached
            // from there.
            return when (limit - offset) {
                // Only the lead byte is present; it is returned as the state if it is at most -12.
                0 -> if (byte1 > -12) -1 else byte1.toInt()
                1 -> combineTwoBytes(byte1.toInt(), bytes[offset].toInt())
                2 -> {
                    val byte2 = bytes[offset]
                    val byte3 = bytes[offset + 1]
                    if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65)
                        byte1.toInt() xor (byte2.toInt() shl 8) xor (byte3.toInt() shl 16)
                    else -1
                }
                else -> throw AssertionError()
            }
        }

        /**
         * Moves the WorkManager database and its extra files into the no-backup directory.
         */
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            // Nothing happens unless the database exists at its default location, so a call after
            // a successful move does nothing.
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            if (databasePath.exists()) {
                WorkLogger.get().debug(WorkDatabasePaths.tag, "Migrating WorkDatabase to the no-backup directory")
                val defaultPath = context.getDatabasePath("androidx.work.workdb")
                val migratedPath = File(NoBackupDirs.instance.noBackupFilesDir(context), "androidx.work.workdb")
                // associate keeps the suffix order and plus appends the main database last, so the
                // extra files are renamed before it.
                val paths = WorkDatabasePaths.extraFiles.associate {
                    File(defaultPath.path + it) to File(migratedPath.path + it)
                } + (defaultPath to migratedPath)
                for ((source, destination) in paths) {
                    if (source.exists()) {
                        // An existing destination is only logged as a warning before the rename is
                        // attempted.
                        if (destination.exists()) {
                            WorkLogger.get().warning(WorkDatabasePaths.tag, "Over-writing contents of $destination")
                        }
                        // A failed rename is only logged; nothing is thrown and the loop goes on
                        // to the next file.
                        val message = if (source.renameTo(destination)) "Migrated " + source + "to " + destination
                        else "Renaming $source to $destination failed"
                        WorkLogger.get().debug(WorkDatabasePaths.tag, message)
                    }
                }
            }
        }

        /**
         * Checks bytes[offset, limit) for well-formed UTF-8. Returns 0 when all sequences are
         * complete and valid, -1 on a malformed sequence, or a state value for a sequence cut
         * off at [limit].
         */
        @JvmStatic
        fun findInvalidUtf8Index(offset: Int, limit: Int, bytes: ByteArray): Int {
            var nextByteIndex = offset
            // Skip the leading ASCII bytes.
            while (nextByteIndex < limit &&
                bytes[nextByteIndex] >= 0) {
                nextByteIndex++
            }
            // An all-ASCII range, including an empty one, is valid and returns 0 without entering
            // the main loop.
            if (nextByteIndex >= limit) {
                return 0
            }
            while (nextByteIndex < limit) {
                val byte1 = bytes[nextByteIndex++].toInt()
                // Non-negative bytes are ASCII and need no further check.
                if (byte1 < 0) {
                    if (byte1 < -32) {
                        // Two-byte sequence 110xxxxx 10xxxxxx; leads below 0xC2 are overlong.
                        if (nextByteIndex >= limit) {
                            // Only the lead byte is present, so the lead itself is returned as the
                            // state.
                            return byte1
                        }
                        if (byte1 >= -62 &&
                            bytes[nextByteIndex++] <= -65) {
                            continue
                        }
                        return -1
                    } else if (byte1 < -16) {
                        // Three-byte sequence 1110xxxx 10xxxxxx 10xxxxxx; overlong forms after 0xE0
                        // and surrogates after 0xED are rejected.
                        if (nextByteIndex >= limit - 1) {
                            // Fewer than two bytes follow the lead; e.g. bytes E2 82 with limit 2
                            // give nextByteIndex 1, so decodeIncompleteUtf8(1, 2, bytes) returns
                            // combineTwoBytes(-30, -126) = 32226.
                            return decodeIncompleteUtf8(nextByteIndex, limit, bytes)
                        }
                        // Both bytes are consumed before validation; on failure the method returns
                        // -1 anyway, so the advanced index is never used.
                        val nb1 = bytes[nextByteIndex++]
                        val nb2 = bytes[nextByteIndex++]
                        if (nb1 <= -65 &&
                            (byte1 != -32 || nb1 >= -96) &&
                            (byte1 != -19 || nb1 < -96) &&
                            nb2 <= -65) {
                            continue
                        }
                        return -1
                    } else {
                        // Four-byte sequence 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx; the lead and first
                        // continuation byte must give a code point from U+10000 to U+10FFFF.
                        if (nextByteIndex >= limit - 2) {
                            // Fewer than three bytes follow the lead, so the 0 to 2 bytes that
                            // remain become the state.
                            return decodeIncompleteUtf8(nextByteIndex, limit, bytes)
                        }
                        val nb1 = bytes[nextByteIndex++]
                        val nb2 = bytes[nextByteIndex++]
                        val nb3 = bytes[nextByteIndex++]
                        // Kotlin's infix shl and shr bind more loosely than +, so the sum is
                        // formed first and then shifted right 30.
                        if ((byte1 shl 28) + (nb1 + 112) shr 30 == 0 &&
                            nb1 <= -65 && nb2 <= -65 && nb3 <= -65) {
                            continue
                        }
                        return -1
                    }
                }
            }
            // Reached when the last sequence ends exactly at limit.
            return 0
        }

        @JvmStatic
        fun pairOf(first: Any?, second: Any?): Pair<Any?, Any?> = Pair(first, second)
    }
}
