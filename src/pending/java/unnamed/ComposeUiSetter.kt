/*
 * Gathers unrelated static helpers in one companion: building a text drawable, suspending on a
 * Play Services Task, counting excluded tracks at one instant, parsing a view event from JSON,
 * reading Vorbis comment headers and key=value comments, counting bits, and a composer update
 * check. The helpers keep no state between calls. readCommentHeader calls verifyVorbisHeader on
 * the same ByteReader, and both advance it as they read, so the reader must start at the header.
 * parseVorbisComments then turns key=value comment strings into metadata entries.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.text.SpannableString
import android.util.Base64
import android.util.Log
import com.fentavio.storyly.exoplayer2.common.ParserException
import com.google.android.gms.tasks.Task
import com.google.gson.JsonParseException
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.runtime.Composer

/**
 * Static helpers for text drawables, Play Services tasks, track exclusion, view-event JSON and
 * Vorbis comment headers.
 */
abstract class ComposeUiSetter {
    companion object {
        /**
         * Builds a drawable showing [text] after emoji processing, laid out for the screen width.
         * [angle] is applied only when it lies strictly between -30 and 30.
         */
        @JvmStatic
        fun createTextDrawable(context: Context, text: String, textSize: Float, angle: Float?): TextDrawable {
            // The drawable is sized from the current display width in pixels, read at call time.
            val drawable = TextDrawable(context, context.resources.displayMetrics.widthPixels)
            // The processed text goes into a new SpannableString on every call, and that new
            // SpannableString is then compared with the fresh drawable's own spannable.
            val spannable = SpannableString(EmojiProcessor.get().process(text))
            val current = drawable.spannable
            // The text is replaced and re-laid out only when it differs from the drawable's
            // current spannable.
            if (current == null || current != spannable) {
                drawable.spannable = spannable
                drawable.updateLayout()
                drawable.invalidateSelf()
            }
            // Text size changes the glyph metrics, so the layout is rebuilt after setting it.
            drawable.paint.textSize = textSize
            drawable.updateLayout()
            drawable.invalidateSelf()
            // A null angle leaves the drawable's angle as it was constructed.
            if (angle != null) {
                // Angles of ±30 or beyond are ignored, and the drawable keeps its existing angle.
                if (angle > -30.0f && angle < 30.0f) {
                    drawable.angle = angle
                    drawable.updateLayout()
                    drawable.invalidateSelf()
                }
            }
            return drawable
        }

        /**
         * Returns the result of [task], suspending until it completes when it has not yet.
         */
        @JvmStatic
        suspend fun <T> awaitTask(task: Task<T>): T {
            // A completed task is read directly without suspending. Its exception is checked
            // before cancellation, so a failure takes precedence.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    // This throws the java.util.concurrent CancellationException, which coroutines
                    // also treat as cancellation.
                    throw CancellationException("Task $task was cancelled normally.")
                }
                // The result is read only after the exception and cancellation checks, so this
                // line is reached only for a successful task.
                return task.result
            }
            // The listener runs on CompletionExecutor.instance. A cancelled task cancels this
            // coroutine instead of resuming it.
            return suspendCancellableCoroutine { continuation ->
                task.addOnCompleteListener(CompletionExecutor.instance) { completed ->
                    val error = completed.exception
                    if (error != null) {
                        continuation.resumeWithException(error)
                    } else if (completed.isCanceled) {
                        continuation.cancel()
                    } else {
                        continuation.resume(completed.result)
                    }
                }
            }
        }

        /**
         * Counts the tracks reported as excluded at one elapsed-realtime instant. It returns the
         * track count, the excluded count and a fixed 4 in a TrackCounts, so 5 tracks with 2
         * excluded give TrackCounts(5, 2, 4). An empty list gives TrackCounts(0, 0, 4).
         */
        @JvmStatic
        fun countExcludedTracks(tracks: TrackList): TrackCounts {
            // One timestamp is taken so every track is judged at the same instant.
            val nowMs = SystemClock.elapsedRealtime()
            val length = tracks.length()
            var excluded = 0
            for (index in 0 until length) {
                if (tracks.isExcluded(index, nowMs)) {
                    excluded++
                }
            }
            return TrackCounts(length, excluded, 4)
        }

        /**
         * Reads every field of a view event from a JSON string in a fixed order and builds one
         * ViewEventData from them. Fields read with get(...)?. become null when they are absent.
         * date, application, session, view and _dd have no such guard. Only the four caught
         * exception types are rethrown as JsonParseException with the original as cause; any other
         * exception from a nested parser passes through unchanged.
         */
        @JvmStatic
        fun parseViewEvent(jsonString: String): ViewEventData {
            try {
                val jsonObject = JsonTreeParser.parse(jsonString).asObjectNode()
                val date = jsonObject.get("date").longValue()
                // A nested object is turned back into JSON text with toString and then parsed
                // again by its own parser.
                val application = jsonObject.get("application").toString().let { ApplicationJson.parse(it) }
                val service = jsonObject.get("service")?.stringValue()
                val version = jsonObject.get("version")?.stringValue()
                val session = jsonObject.get("session").toString().let { SessionJson.parse(it) }
                // A source value that matches no ViewEventSource makes first() throw
                // NoSuchElementException, which is wrapped like the other parse errors.
                val source = jsonObject.get("source")?.stringValue()?.let { sourceValue ->
                    ViewEventSource.values().first { it.jsonValue == sourceValue }
                }
                val view = jsonObject.get("view").toString().let { ImmutableUtils.parseView(it) }
                val usr = jsonObject.get("usr")?.toString()?.let { UsrJson.parse(it) }
                val connectivity = jsonObject.get("connectivity")?.toString()?.let { ConnectivityJson.parse(it) }
                val display = jsonObject.get("display")?.toString()?.let { DisplayJson.parse(it) }
                val synthetics = jsonObject.get("synthetics")?.toString()?.let { SyntheticsJson.parse(it) }
                val ciTest = jsonObject.get("ci_test")?.toString()?.let { CiTestJson.parse(it) }
                val os = jsonObject.get("os")?.toString()?.let { OsJson.parse(it) }
                val device = jsonObject.get("device")?.toString()?.let { DeviceJson.parse(it) }
                val dd = jsonObject.get("_dd").toString().let { DdJson.parse(it) }
                val context = jsonObject.get("context")?.toString()?.let { ContextJson.parse(it) }
                return ViewEventData(
                    date, application, service, version, session, source, view, usr,
                    connectivity, display, synthetics, ciTest, os, device, dd, context
                )
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type ViewEvent", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type ViewEvent", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type ViewEvent", e)
            } catch (e: NoSuchElementException) {
                throw JsonParseException("Unable to parse json into type ViewEvent", e)
            }
        }

        /**
         * Number of bits needed to represent [value]; 0 for values that are not positive.
         */
        @JvmStatic
        fun bitLength(value: Int): Int {
            // The loop never runs for zero or negative input. Examples: 1 gives 1, 5 gives 3, 8
            // gives 4.
            var remaining = value
            var bits = 0
            while (remaining > 0) {
                bits++
                remaining = remaining ushr 1
            }
            return bits
        }

        /**
         * Builds metadata entries from key=value comment strings. A picture block is
         * Base64-decoded and parsed, and every other comment becomes a plain key and value entry.
         * The result is null rather than an empty list when nothing was added, which includes an
         * empty input list.
         */
        @JvmStatic
        fun parseVorbisComments(comments: List<String>): MetadataList? {
            val entries = ArrayList<Any>()
            for (i in comments.indices) {
                val comment = comments[i]
                // The limit of 2 keeps later '=' characters in the value, so "ARTIST=A=B" gives
                // key ARTIST and value "A=B".
                val parts = comment.split("=", limit = 2)
                if (parts.size != 2) {
                    // A malformed comment is logged and skipped rather than aborting the whole
                    // list.
                    Log.w("VorbisUtil", "Failed to parse Vorbis comment: $comment")
                } else if (parts[0] == "METADATA_BLOCK_PICTURE") {
                    try {
                        // A RuntimeException here, whether Base64 rejects the text or picture
                        // parsing fails, is logged and that entry is skipped, so the other
                        // comments are still returned.
                        val pictureBlock = Base64.decode(parts[1], Base64.DEFAULT)
                        entries.add(PictureEntryFactory.fromBlock(ByteReader(pictureBlock)))
                    } catch (e: RuntimeException) {
                        LogUtil.warn("VorbisUtil", "Failed to parse vorbis picture", e)
                    }
                } else {
                    entries.add(CommentEntry(parts[0], parts[1]))
                }
            }
            return if (entries.isEmpty()) null else MetadataList(entries)
        }

        /**
         * Reads a Vorbis comment header starting at the reader's position. The parts come in this
         * order: an optional header check, the vendor string, the comment count, each
         * length-prefixed comment, and an optional framing byte. Every read advances the reader,
         * so a thrown ParserException leaves it partway through the header.
         */
        @JvmStatic
        @Throws(ParserException::class)
        fun readCommentHeader(data: ByteReader, hasHeader: Boolean, hasFramingBit: Boolean): VorbisCommentList {
            if (hasHeader) {
                // Type 3 is the comment header.
                verifyVorbisHeader(3, data, false)
            }
            // The vendor string is read and discarded.
            data.readString(data.readUnsignedIntLe().toInt(), TextCharsets.primary)
            val count = data.readUnsignedIntLe()
            // Each comment needs at least a 4-byte length field. With 20 bytes left, at most 5
            // comments fit, so a larger count is rejected before the array is allocated.
            if (count > data.bytesLeft() / 4) {
                throw ParserException.a(null, "invalid comment count: $count")
            }
            // count was already bounded by bytesLeft() / 4, so it fits in an Int here.
            val comments = arrayOfNulls<String>(count.toInt())
            var i = 0
            while (i < count) {
                comments[i] = data.readString(data.readUnsignedIntLe().toInt(), TextCharsets.primary)
                i++
            }
            // Only the lowest bit of the trailing byte is checked.
            if (hasFramingBit && (data.readUnsignedByte() and 1) == 0) {
                throw ParserException.a(null, "framing bit expected to be set")
            }
            // The array has exactly count slots, and the loop fills every one before it is
            // returned, so no entry is left null.
            return VorbisCommentList(comments)
        }

        /**
         * Stores [value] and applies [block] when inserting or when the remembered value differs.
         */
        @JvmStatic
        fun updateIfChanged(composer: Composer, value: Any?, block: (Any?, Any?) -> Unit) {
            // The comparison uses equals, so outside insertion a distinct but equal value does not
            // run the block.
            val composerImpl = composer as Composer
            // While inserting, the block is always applied, even if the value equals the
            // remembered one.
            if (composerImpl.inserting || composerImpl.rememberedValue() != value) {
                // The value is remembered before the block is applied, so the next call compares
                // against this value.
                composerImpl.updateRememberedValue(value)
                composerImpl.apply(value, block)
            }
        }

        /**
         * Checks the header type byte followed by the characters "vorbis".
         * When [quiet] is set, a mismatch returns false instead of throwing.
         */
        @JvmStatic
        @Throws(ParserException::class)
        fun verifyVorbisHeader(headerType: Int, data: ByteReader, quiet: Boolean): Boolean {
            // Seven bytes are needed: one type byte and the six characters of "vorbis".
            if (data.bytesLeft() < 7) {
                if (!quiet) {
                    // The message includes how many bytes remained, for example "too short header:
                    // 4".
                    throw ParserException.a(null, "too short header: " + data.bytesLeft())
                }
                return false
            }
            // Bytes are consumed as they are compared, so on a mismatch the read position depends
            // on where the comparison stopped.
            if (data.readUnsignedByte() != headerType) {
                if (!quiet) {
                    throw ParserException.a(null, "expected header type " + Integer.toHexString(headerType))
                }
                return false
            }
            // 'v', 'o', 'r', 'b', 'i', 's'
            if (data.readUnsignedByte() == 118 && data.readUnsignedByte() == 111 &&
                data.readUnsignedByte() == 114 && data.readUnsignedByte() == 98 &&
                data.readUnsignedByte() == 105 && data.readUnsignedByte() == 115
            ) {
                return true
            }
            if (!quiet) {
                throw ParserException.a(null, "expected characters 'vorbis'")
            }
            return false
        }
    }
}
