/*
 * Groups three kinds of helpers: UTF-8 sequence decoders that write UTF-16 chars into a caller's
 * array, JSON parsers that rethrow lookup failures as JsonParseException, and a reader that pulls
 * a timestamp from a ByteCursor. The UTF-8 decoders get bytes already read and throw
 * InvalidProtocolBufferException.invalidUtf8() on any failed check; they do not test byte1's
 * length pattern, so the caller picks the decoder from the lead byte.
 */
package unnamed

import com.google.gson.JsonParseException
import com.google.protobuf.InvalidProtocolBufferException

public object ProtoDecodeUtils {
    public const val DEFAULT_VALUE: Int = 0

    public var sharedFlag: Boolean = false

    public var sharedFloat: Float = 0f

    @Throws(InvalidProtocolBufferException::class)
    public fun decodeTwoByteUtf8(byte1: Byte, byte2: Byte, value: CharArray, pos: Int) {
        if (byte1 < -62 || isContinuationByte(byte2)) {
            throw InvalidProtocolBufferException.invalidUtf8()
        }
        value[pos] = ((byte1.toInt() and 0x1F shl 6) or (byte2.toInt() and 0x3F)).toChar()
    }

    @Throws(InvalidProtocolBufferException::class)
    public fun decodeThreeByteUtf8(byte1: Byte, byte2: Byte, byte3: Byte, value: CharArray, pos: Int) {
        // Lead -32 (0xE0) needs byte2 of at least -96 (0xA0) to exclude overlong forms, and lead
        // -19 (0xED) needs byte2 below -96 to exclude surrogate code points.
        if (isContinuationByte(byte2) || (byte1.toInt() == -32 && byte2 < -96) ||
            (byte1.toInt() == -19 && byte2 >= -96) || isContinuationByte(byte3)
        ) {
            throw InvalidProtocolBufferException.invalidUtf8()
        }
        value[pos] = ((byte1.toInt() and 0x0F shl 12) or (byte2.toInt() and 0x3F shl 6) or (byte3.toInt() and 0x3F)).toChar()
    }

    @Throws(InvalidProtocolBufferException::class)
    public fun decodeFourByteUtf8(
        byte1: Byte,
        byte2: Byte,
        byte3: Byte,
        byte4: Byte,
        value: CharArray,
        pos: Int,
    ) {
        // The middle test is zero only for allowed lead/second pairs: lead 0xF0 (-16) adds 0 after
        // shl 28, so byte2 0x8F gives -1 shr 30 = -1 and fails while 0x90 gives 0; lead 0xF4 adds
        // 0x40000000, so 0x8F passes and 0x90 gives 1 and fails.
        if (isContinuationByte(byte2) ||
            byte2 + 112 + (byte1.toInt() shl 28) shr 30 != 0 || isContinuationByte(byte3)
            || isContinuationByte(byte4)
        ) {
            throw InvalidProtocolBufferException.invalidUtf8()
        }
        val codepoint = (byte1.toInt() and 0x07 shl 18) or
                (byte2.toInt() and 0x3F shl 12) or
                (byte3.toInt() and 0x3F shl 6) or
                (byte4.toInt() and 0x3F)
        // The code point becomes a UTF-16 surrogate pair, so value needs room at pos + 1; U+1F600
        // gives 0xF600, then 0xD83D and 0xDE00.
        val shiftedCodepoint = codepoint - 0x10000
        value[pos] = (0xD800 + (shiftedCodepoint ushr 10)).toChar()
        value[pos + 1] = (0xDC00 + (shiftedCodepoint and 0x03FF)).toChar()
    }

    /**
     * True for every byte above -65 (0xBF), so false exactly for 10xxxxxx bytes, which as signed
     * values span -128..-65.
     */
    public fun isContinuationByte(input: Byte): Boolean = input > -65

    public fun isAsciiByte(b: Byte): Boolean = b >= 0

    public fun parseSession(jsonString: String): SessionResult {
        try {
            val jsonObject = JsonHelper.parse(jsonString).asJsonObject
            return SessionResult(
                id = jsonObject.get("id").asString
            )
        } catch (e: IllegalStateException) {
            // Only these three exception types are wrapped, with the original as cause; anything
            // else thrown while parsing propagates unchanged.
            throw JsonParseException("Unable to parse json into type Session", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Session", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Session", e)
        }
    }

    public fun parseErrorCount(jsonString: String): ErrorResult {
        try {
            val jsonObject = JsonHelper.parse(jsonString).asJsonObject
            return ErrorResult(
                count = jsonObject.get("count").asLong
            )
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Error", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Error", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Error", e)
        }
    }

    // Returns -9223372036854775807L when no timestamp can be read
    public fun readTimestamp(
        buffer: ByteCursor,
        timestampOffset: Int,
        termOffset: Int,
    ): Long {
        buffer.setPosition(timestampOffset)
        // The sentinel is Long.MIN_VALUE + 1; five bytes must remain, the four-byte header word
        // plus one.
        if (buffer.bytesLeft() < 5) return -9223372036854775807L

        val word0 = buffer.readInt()
        if ((word0 and 0x800000) != 0) {
            return -9223372036854775807L
        }
        if ((word0 and 0x1FFF00 shr 8) != termOffset) {
            return -9223372036854775807L
        }

        // The && chain reads each byte only after the earlier tests pass, so how far the cursor
        // moves depends on where a failed test stopped.
        if ((word0 and 0x20) != 0 &&
            buffer.readUnsignedByte() >= 7 && buffer.bytesLeft() >= 7 &&
            (buffer.readUnsignedByte() and 0x10) == 16
        ) {
            val data = ByteArray(6)
            buffer.readBytes(data, 0, 6)
            // Bytes 0..3 and the top bit of byte 4 form a 33-bit value; data 00 00 00 01 80 gives
            // (1 shl 1) or (0x80 shr 7) = 3.
            var timestamp = (data[0].toLong() and 0xFFL) shl 25
            timestamp = timestamp or
                    ((data[1].toLong() and 0xFFL) shl 17)
            timestamp = timestamp or
                    ((data[2].toLong() and 0xFFL) shl 9)
            timestamp = timestamp or
                    ((data[3].toLong() and 0xFFL) shl 1)
            timestamp = timestamp or
                    ((data[4].toLong() and 0xFFL) shr 7)
            return timestamp
        }

        return -9223372036854775807L
    }
}
