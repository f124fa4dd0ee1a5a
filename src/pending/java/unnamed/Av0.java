/*
 * Holds three big integers and encodes them, after a leading constant 1024, as one four-element
 * sequence of integer values.
 */
package unnamed;

import java.math.BigInteger;

public final class Av0 extends EncodableBase {
   public final IntegerValue y;
   public final IntegerValue g;
   public final IntegerValue qA;

   public Av0(BigInteger y, BigInteger g, BigInteger qA) {
      this.y = new IntegerValue(y);
      this.g = new IntegerValue(g);
      this.qA = new IntegerValue(qA);
   }

   public final AlgorithmId toPrimitive() {
      ValueVector vector = new ValueVector(4, 0);
      vector.add(new IntegerValue(1024));
      vector.add(this.y);
      vector.add(this.g);
      vector.add(this.qA);
      SequenceValue sequence = new SequenceValue(vector);
      // Each call builds a new sequence around the same three stored IntegerValue objects and sets
      // its length field to -1 before returning it.
      sequence.length = -1;
      return sequence;
   }
}
