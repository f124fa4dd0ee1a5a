/*
 * Encodes a byte array as a value written with tag 4. It keeps no lazy state, so its immutable and
 * mutable views are both this same object.
 */
package unnamed;

public final class ByteArrayValue extends ByteValue {
   public ByteArrayValue(byte[] bytes) {
      super(bytes);
   }

   @Override
   public final void writeTo(ValueWriter writer, boolean withTag) {
      writer.writeTagged(4, withTag, this.bytes);
   }

   @Override
   public final int computeSize() {
      int tagSize = 1;
      byte[] bytes = this.bytes;
      int lengthSize = LengthEncoding.lengthSize(bytes.length);
      // Size is one tag byte, plus the length prefix, plus the content: 10 bytes give 11 plus
      // lengthSize(10).
      return bytes.length + tagSize + lengthSize;
   }

   @Override
   public final boolean isLazy() {
      return false;
   }

   @Override
   public final EncodedValue asImmutable() {
      return this;
   }

   @Override
   public final EncodedValue asMutable() {
      return this;
   }
}
