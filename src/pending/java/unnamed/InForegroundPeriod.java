/*
 * Value holding a start and a duration as longs; two instances are equal when both fields match.
 */
package unnamed;

public final class InForegroundPeriod {
   public final long start;
   public final long duration;

   public InForegroundPeriod(long start, long duration) {
      this.start = start;
      this.duration = duration;
   }

   public boolean equals(Object other) {
      boolean result;
      if (this != other) {
         label65: {
            if (other instanceof InForegroundPeriod) {
               InForegroundPeriod period = (InForegroundPeriod)other;
               if (this.start == period.start && this.duration == period.duration) {
                  break label65;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   public int hashCode() {
      long start = this.start;
      start ^= start >>> 32;
      long duration = this.duration;
      // Each long is folded to 32 bits by XOR-ing its halves, then combined as 31 * start +
      // duration; start 1 and duration 2 give 33.
      return (int)start * 31 + (int)(duration >>> 32 ^ duration);
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("InForegroundPeriod(start=").append(this.start).append(", duration=");
      // BuilderLongs appends the duration followed by the closing parenthesis.
      return BuilderLongs.appendWithSuffix(this.duration, ")", builder);
   }
}
