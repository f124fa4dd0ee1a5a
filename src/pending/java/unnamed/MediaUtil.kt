/*
 * Standalone helpers: packing two floats into a Long, formatting seconds as [dd/]hh:mm:ss,
 * checking and walking WAV chunk headers through WavChunkHeader.parse with a scratch reader,
 * mapping Gson failures to JsonParseException, and resolving a reference URL against a base. URL
 * resolution runs splitUri on both strings to get scheme, path, query and fragment offsets, picks
 * a case from the reference's offsets, builds the result in a StringBuilder, then normalises the
 * path range with removeDotSegments, which edits that builder in place.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.fentavio.storyly.exoplayer2.common.ParserException
import com.google.gson.JsonParseException

fun packFloats(f1: Float, f2: Float): Long {
    val bits1 = java.lang.Float.floatToRawIntBits(f1).toLong()
    val bits2 = java.lang.Float.floatToRawIntBits(f2).toLong()
    // The mask keeps only the low 32 bits of bits2, since toLong sign-extends a negative Int and
    // would otherwise overwrite f1's bits in the high half.
    return bits1 shl 32 or (bits2 and 4294967295L)
}

fun formatTimestamp(time: Int): String {
    val days = time / 86400
    val daysString = "${padTwoDigits(days)}/"
    val secondsOfDay = time % 86400
    val hours = "${padTwoDigits(secondsOfDay / 3600)}:"
    val secondsOfHour = secondsOfDay % 3600
    val minutes = "${padTwoDigits(secondsOfHour / 60)}:"
    val seconds = padTwoDigits(secondsOfHour % 60)
    // Example: 90061 gives days 1 and 3661 seconds left, so "01/01:01:01"; 59 has no days and
    // gives "00:00:59".
    return (if (days <= 0) "" else daysString) + hours + minutes + seconds
}

fun padTwoDigits(value: Int): String {
    return if (value < 10) "0$value" else value.toString()
}

fun isWavFile(input: ExtractorInput2): Boolean {
    val scratch = ByteBufferReader(8)
    val chunkHeader: WavChunkHeader = WavChunkHeader.parse(input, scratch)

    val chunkId = chunkHeader.id
    // The first chunk header must carry one of these two ids, otherwise the input is rejected
    // without reading further.
    if (chunkId != 1380533830 && chunkId != 1380333108) return false

    // The 4 bytes that follow the 8-byte header are read into scratch and compared as one Int
    // below.
    input.peekFully(scratch.data, 0, 4, false)

    scratch.setPosition(0)
    val riffFormType = scratch.readInt()
    if (riffFormType != 1463899717) {
        Log.e("WavHeaderReader", "Unsupported form type: $riffFormType")
        return false
    }
    return true
}

fun parseApplication(input: String): ApplicationId2 {
    try {
        // asJsonObject throws IllegalStateException for non-object JSON, and a missing "id" makes
        // get return null so asString throws NullPointerException; both are caught below.
        val json = JsonUtils.parseString(input).asJsonObject

        return ApplicationId2(json.get("id").asString)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Application", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Application", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Application", e)
    }
}

fun parseContext(input: String): ContextMap {
    try {
        val json = JsonUtils.parseString(input).asJsonObject

        val map = mutableMapOf<String, Any?>()

        json.entrySet().forEach {
            // Values are stored as the JsonElement objects from the entry set, not converted to
            // Kotlin values.
            map[it.key] = it.value
        }
        return ContextMap(map)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Context", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Context", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Context", e)
    }
}

fun splitUri(uri: String): IntArray {
    // Result layout: [scheme end (index of ':' or -1), path start, query start, fragment start];
    // absent parts collapse to the next boundary.
    val res = IntArray(4)
    if (TextUtils.isEmpty(uri)) {
        // An empty string yields [-1, 0, 0, 0], which resolveUrl treats as a fragment-only
        // reference.
        res[0] = -1
        return res
    }

    val uriLength: Int = uri.length

    // Determine the fragment bounds.
    var fragmentIndex = uri.indexOf('#')
    if (fragmentIndex == -1) {
        fragmentIndex = uriLength
    }

    // Determine the query bounds.
    var queryIndex = uri.indexOf('?')
    if (queryIndex == -1 || queryIndex > fragmentIndex) {
        queryIndex = fragmentIndex
    }

    // Determine the path bounds.
    var pathIndex = uri.indexOf('/')
    if (pathIndex == -1 || pathIndex > queryIndex) {
        pathIndex = queryIndex
    }
    var schemeIndexEnd = uri.indexOf(':') // May be -1

    if (schemeIndexEnd > pathIndex) {
        // The first ':' character appears after the first '/' character. Assume absent.
        schemeIndexEnd = -1
    }

    // Determine where the path starts, skipping an authority if present.
    var authorityIndexStart: Int
    var pathIndexStart: Int
    if (schemeIndexEnd + 2 < queryIndex
        && uri[schemeIndexEnd + 1] == '/' && uri[schemeIndexEnd + 2] == '/'
    ) {
        // '//' right after ':' indicates authority start
        authorityIndexStart = schemeIndexEnd + 3
        // Determine the path bounds.
        pathIndexStart = uri.indexOf('/', authorityIndexStart)
        if (pathIndexStart == -1 || pathIndexStart > queryIndex) {
            pathIndexStart = queryIndex
        }
    } else {
        authorityIndexStart = schemeIndexEnd + 1
        pathIndexStart = authorityIndexStart
    }
    res[0] = schemeIndexEnd
    res[1] = pathIndexStart
    res[2] = queryIndex
    res[3] = fragmentIndex
    return res
}

fun removeDotSegments(uri: StringBuilder, offset: Int, limit: Int): String {
    var offset = offset
    var limit = limit

    if (offset >= limit) {
        return uri.toString()
    }
    if (uri[offset] == '/') {
        // Skip initial slash.
        offset++
    }
    var segmentStart = offset
    var i = offset
    // Example: "/a/b/../c" with limit 9: the ".." segment starting at 5 deletes indices 3..7,
    // leaving "/a/c" and limit 4. limit shrinks with each deletion so the scan never passes the
    // edited range.
    while (i <= limit) {
        if (i != limit && uri[i] != '/') {
            i++
            continue
        }
        val nextSegmentStart = if (i == limit) i else i + 1
        if (i == segmentStart + 1 && uri[segmentStart] == '.') {
            // Either the directory "/./" or the trailing "/.".
            uri.delete(segmentStart, nextSegmentStart)
            limit -= nextSegmentStart - segmentStart
            i = segmentStart
        } else if (i == segmentStart + 2 && uri[segmentStart] == '.'
            && uri[segmentStart + 1] == '.'
        ) {

            // Either the directory "/../" or the trailing "/..".
            var previousSegmentStart = segmentStart - 2
            // Moves back to the start of the segment before "..", but never before offset, so ".."
            // at the root removes only itself.
            segmentStart = uri.lastIndexOf("/", previousSegmentStart) + 1
            if (segmentStart > offset) {
                previousSegmentStart = segmentStart
            } else {
                previousSegmentStart = offset
            }
            uri.delete(previousSegmentStart, nextSegmentStart)
            limit -= nextSegmentStart - previousSegmentStart
            i = segmentStart
        } else {
            i++
            segmentStart = i
        }
    }
    return uri.toString()
}

fun resolveUrl(baseUrl: String?, referenceUrl: String?): String {
    val resolvedUrl = StringBuilder()

    val base = baseUrl ?: ""
    val reference = referenceUrl ?: ""

    val referenceUrlComponent = splitUri(reference)
    var baseUrlComponent: IntArray? = null

    // The reference has a scheme, so it is already absolute.
    if (referenceUrlComponent[0] != -1) {
        resolvedUrl.append(reference)
        // The returned string is ignored; resolvedUrl was edited in place and is read on the next
        // line.
        removeDotSegments(resolvedUrl, referenceUrlComponent[1], referenceUrlComponent[2])
        return resolvedUrl.toString()
    }

    baseUrlComponent = splitUri(base)
    // Fragment-only URI.
    if (referenceUrlComponent[3] == 0) {
        return resolvedUrl.append(base, 0, baseUrlComponent[3]).append(reference).toString()
    }
    // Reference starting with the query.
    if (referenceUrlComponent[2] == 0) {
        return resolvedUrl.append(base, 0, baseUrlComponent[2]).append(reference).toString()
    }
    // Reference with an authority.
    if (referenceUrlComponent[1] != 0) {
        // Keeps only the base scheme and its ':' and takes authority, path and the rest from the
        // reference; with no base scheme, length is 0.
        val length = baseUrlComponent[0] + 1
        return removeDotSegments(
            resolvedUrl.append(base, 0, length).append(reference),
            length + referenceUrlComponent[1],
            length + referenceUrlComponent[2]
        )
    }
    // Reference with a rooted path.
    if (reference[referenceUrlComponent[1]] == '/') {
        return removeDotSegments(
            resolvedUrl.append(base, 0, baseUrlComponent[1]).append(reference),
            baseUrlComponent[1],
            baseUrlComponent[1] + referenceUrlComponent[2]
        )
    }

    var baseOffset = baseUrlComponent[0] + 2
    if (baseOffset < baseUrlComponent[1] && baseUrlComponent[1] == baseUrlComponent[2]) {
        // The base URI has an authority but no path, so add a separating '/'.
        return removeDotSegments(
            resolvedUrl.append(base, 0, baseUrlComponent[1]).append('/').append(reference),
            baseUrlComponent[1],
            baseUrlComponent[1] + referenceUrlComponent[2] + 1
        )
    }

    // Append everything before the last segment in the base URI (or all of the base URI if it has no
    // segments).
    var baseSegmentIndex = base.lastIndexOf('/', baseUrlComponent[2] - 1)
    if (baseSegmentIndex == -1) {
        baseSegmentIndex = baseUrlComponent[1]
    } else {
        baseSegmentIndex++
    }
    return removeDotSegments(
        resolvedUrl.append(base, 0, baseSegmentIndex).append(reference),
        baseUrlComponent[1],
        baseSegmentIndex + referenceUrlComponent[2]
    )
}

fun resolveUri(baseUrl: String?, referenceUrl: String?): Uri {
    return Uri.parse(resolveUrl(baseUrl, referenceUrl))
}

fun findWavChunk(expectedId: Int, input: ExtractorInput2, scratch: ByteBufferReader): WavChunkHeader {

    var chunkHeader = WavChunkHeader.parse(input, scratch)
    while (chunkHeader.id != expectedId) {
        StringBuilderPairs.logWarning(chunkHeader.id, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
        // Skip the chunk body plus its 8-byte header.
        val bytesToSkip = chunkHeader.size + 8L
        if (bytesToSkip > Int.MAX_VALUE) {
            throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: " + chunkHeader.id)
        }
        input.skipFully(bytesToSkip.toInt())
        // Loops until a header with expectedId is read; that header is returned, and its body is
        // left for the caller to read.
        chunkHeader = WavChunkHeader.parse(input, scratch)
    }
    return chunkHeader
}
