/*
 * Pairs a delegate source with its own copy of a byte range, so later changes to the caller's
 * array do not reach data.
 */
package unnamed;

public final class SlicedBytesWrapper implements ByteSource {
   public final byte[] data;
   public final ByteSource delegate;

   public SlicedBytesWrapper(ByteSource delegate, byte[] bytes) {
      this(delegate, bytes, 0, bytes.length);
   }

   public SlicedBytesWrapper(ByteSource delegate, byte[] bytes, int offset, int length) {
      super();
      // A negative length throws NegativeArraySizeException here, and an out-of-range offset or
      // length throws from System.arraycopy.
      this.data = new byte[length];
      this.delegate = delegate;
      System.arraycopy(bytes, offset, this.data, 0, length);
   }
}
