/*
 * Collects bytes as a stream and signs or verifies them as one message. Each sign or verify call
 * reads the buffered bytes and then resets the stream. Modes 1 and 2 zero the written bytes before
 * emptying the stream, while other modes only empty the count. Signing copies a 32-byte or 57-byte
 * public key out of the key's encoding and returns 64 or 114 bytes.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.util.Arrays

internal class ModeAwareByteBuffer : ByteArrayOutputStream {
    val mode: Int

    /**
     * The size-only constructor fixes mode 3, so reset leaves the old bytes in the array.
     */
    internal constructor(size: Int) : super(size) {
        this.mode = 3
    }

    internal constructor(type: Byte, mode: Int) : super() {
        this.mode = mode
    }

    @Synchronized
    private fun clearBuffer() {
        Arrays.fill(buf, 0, count, 0.toByte())
        count = 0
    }


    @Synchronized
    private fun clearBufferLocked() {
        Arrays.fill(buf, 0, count, 0.toByte())
        count = 0
    }

    fun zeroBuffer() {
        // Zeroes the whole backing array, not just the written part, and leaves count unchanged.
        Arrays.fill(buf, 0.toByte())
    }

    @Synchronized
    fun computeTag(key: PrivateKey32): ByteArray {
        val tag = ByteArray(64)
        val buffer = this.buf
        val bufferSize = this.count
        val keyBytes = key.publicKey()
        val publicKeyBytes = ByteArray(32)
        System.arraycopy(keyBytes.encoded, 0, publicKeyBytes, 0, 32)
        ColorUtils.sign(key.encoded, publicKeyBytes, 0,
                buffer, bufferSize,
                tag)
        this.reset()
        return tag
    }

    @Synchronized
    fun computeOutput(key: PrivateKey57, tag: ByteArray): ByteArray {
        val output = ByteArray(114)
        val buffer = this.buf
        val bufferSize = this.count
        val keyBytes = key.publicKey()
        val publicKeyBytes = ByteArray(57)
        System.arraycopy(keyBytes.encoded, 0, publicKeyBytes, 0, 57)
        ColorResolver.sign(key.encoded, publicKeyBytes, tag, 0,
                buffer, bufferSize,
                output)
        this.reset()
        return output
    }


    fun getBuffer(): ByteArray {
        return this.buf
    }


    @Synchronized
    fun verifyTag(key: PublicKey32, tag: ByteArray): Boolean {
        // A tag of the wrong length is rejected without verifying. The stream is still reset, so
        // the next message starts empty.
        if (64 != tag.size) {
            this.reset()
            return false
        }
        val verify = ColorUtils.verify(tag, ByteArrayUtil.duplicate(key.encoded),
                this.buf, this.count)
        this.reset()
        return verify
    }


    @Synchronized
    fun verifyOutput(fb: PublicKey57, tag: ByteArray, output: ByteArray): Boolean {
        if (114 != output.size) {
            this.reset()
            return false
        }
        val verify = ColorResolver.verify(output, ByteArrayUtil.duplicate(fb.encoded),
                tag, this.buf, this.count)
        this.reset()
        return verify
    }


    override fun reset() {
        when (this.mode) {
            1 -> clearBuffer()
            2 -> clearBufferLocked()
            else -> super.reset()
        }
    }
}
