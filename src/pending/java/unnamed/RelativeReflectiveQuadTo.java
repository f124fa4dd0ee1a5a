/*
 * Path command holding a relative offset dx, dy, compared and hashed by value.
 */
package unnamed;

public final class RelativeReflectiveQuadTo extends PathCommand {
   public final float dx;
   public final float dy;

   public RelativeReflectiveQuadTo(float dx, float dy) {
      super(1, false, true);
      this.dx = dx;
      this.dy = dy;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeReflectiveQuadTo)) {
         return false;
      } else {
         RelativeReflectiveQuadTo command = (RelativeReflectiveQuadTo)other;
         // Float.compare treats two NaN values as equal and 0.0 as different from -0.0, which
         // keeps equals consistent with the floatToIntBits hash below.
         if (Float.compare(this.dx, command.dx) != 0) {
            return false;
         } else {
            return Float.compare(this.dy, command.dy) == 0;
         }
      }
   }

   public int hashCode() {
      int result = Float.floatToIntBits(this.dx);
      return result * 31 + Float.floatToIntBits(this.dy);
   }

   public String toString() {
      return BuilderFloats.appendWithSuffix(new StringBuilder("RelativeReflectiveQuadTo(dx=").append(this.dx).append(", dy="), this.dy, ')');
   }
}
