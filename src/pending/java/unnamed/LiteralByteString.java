/*
 * Byte string backed directly by a byte array and read from getOffset() for size() bytes. This
 * class uses offset 0 and the whole array, but the overridable offset and size methods let a
 * subclass view a slice. Equality, hashing, UTF-8 checks, decoding, writing and slicing all work
 * on that range.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

public class LiteralByteString extends ImmutableBytes {
    public final byte[] bytes;

    public LiteralByteString(byte[] data) {
        // equals treats a hash of 0 as not yet known.
        this.hash = 0;
        data.getClass();
        // The array is stored without a copy, so changing it afterwards changes this value.
        this.bytes = data;
    }

    @Override
    public byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableBytes)) {
            return false;
        }
        if (size() != ((ImmutableBytes) obj).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        if (!(obj instanceof LiteralByteString)) {
            // Other ImmutableBytes kinds decide equality themselves, so the comparison is handed
            // to them.
            return obj.equals(this);
        }
        LiteralByteString literalByteString = (LiteralByteString) obj;
        int i = this.hash;
        int i2 = literalByteString.hash;
        // Cached hashes can only rule out equality when both are known. If both are non-zero and
        // differ, the strings differ; otherwise the bytes are compared one by one from each
        // offset.
        if (i == 0 || i2 == 0 || i == i2) {
            int size = size();
            if (size > literalByteString.size()) {
                throw new IllegalArgumentException("Length too large: " + size + size());
            } else if (size <= literalByteString.size()) {
                byte[] thisBytes = this.bytes;
                byte[] otherBytes = literalByteString.bytes;
                int offset = getOffset() + size;
                int offset2 = getOffset();
                int offset3 = literalByteString.getOffset();
                while (offset2 < offset) {
                    if (thisBytes[offset2] != otherBytes[offset3]) {
                        return false;
                    }
                    offset2++;
                    offset3++;
                }
                return true;
            } else {
                int size2 = literalByteString.size();
                StringBuilder message = LazyGridScope.startMessage(size, "Ran off end of other: 0, ", ", ");
                message.append(size2);
                throw new IllegalArgumentException(message.toString());
            }
        } else {
            return false;
        }
    }

    public int getOffset() {
        return 0;
    }

    @Override
    public byte internalByteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final boolean isValidUtf8() {
        int offset = getOffset();
        int size = size() + offset;
        // The range counts as valid only when partialIsValidUtf8 returns 0.
        return Utf8Support.processor.partialIsValidUtf8(offset, size, this.bytes) == 0;
    }

    @Override
    public final CodedReader newCodedInput() {
        return CodedReader.newInstance(this.bytes, getOffset(), size(), true);
    }

    @Override
    public final int partialHash(int i, int i2) {
        int offset = getOffset();
        Charset charset = InternalCharsets.UTF_8;
        // Folds the bytes into the running hash as h*31 + b, using signed bytes. With seed 1 over
        // {2, -1}, this gives 1*31+2 = 33, then 33*31-1 = 1022.
        for (int i3 = offset; i3 < offset + i2; i3++) {
            i = (i * 31) + this.bytes[i3];
        }
        return i;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public final ImmutableBytes substring(int i) {
        // checkRange yields the length to keep. A length of zero returns the shared EMPTY instance
        // instead of a new slice.
        int length = ImmutableBytes.checkRange(0, i, size());
        if (length == 0) {
            return ImmutableBytes.EMPTY;
        }
        // The slice shares this array, starting at the same offset, with no copy.
        return new SlicedByteString(this.bytes, getOffset(), length);
    }

    @Override
    public final String toString2(Charset charset) {
        return new String(this.bytes, getOffset(), size(), charset);
    }

    @Override
    public final void writeTo(CodedWriter writer) throws IOException {
        writer.writeBytes(getOffset(), size(), this.bytes);
    }
}
