/*
 * Holds a byte array and a separate length in two final fields.
 */
package unnamed;

public final class ByteChunk {
    public final byte[] bytes;
    public final int length;

    public ByteChunk(byte[] bytes, int length) {
        this.bytes = bytes;
        this.length = length;
    }
}
