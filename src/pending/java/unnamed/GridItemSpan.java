/*
 * Value wrapper around one long: equality compares packedValue, and the hash folds its high 32
 * bits into the low 32, so 1L << 32 hashes to 1.
 */
package unnamed;

public final class GridItemSpan {
   public final long packedValue;

   public GridItemSpan(long packedValue) {
      this.packedValue = packedValue;
   }

   public boolean equals(Object other) {
      if (other instanceof GridItemSpan) {
         long otherValue = ((GridItemSpan)other).packedValue;
         if (this.packedValue == otherValue) {
            return true;
         }
      }

      return false;
   }

   public int hashCode() {
      long value = this.packedValue;
      return (int)(value ^ value >>> 32);
   }

   public String toString() {
      return "GridItemSpan(packedValue=" + this.packedValue + ')';
   }
}
