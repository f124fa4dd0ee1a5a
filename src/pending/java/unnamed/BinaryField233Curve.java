/*
 * Defines a binary-field elliptic curve whose field elements fit 233 bits. The constructor fixes
 * the coefficients, order, cofactor and coordinate system and builds the point at infinity. The
 * overrides create elements, points and packed lookup tables. Elements are BinaryField233Element
 * and points are BinaryField233Point, each point built with this curve and the value 11.
 */
package unnamed;

import java.math.BigInteger;

public final class BinaryField233Curve extends BinaryCurve {

   public static final ComposeRememberHelper[] PRECOMPUTED_POINTS = new ComposeRememberHelper[]{new BinaryField233Element(CurveConstants.DEFAULT_Z)};
   public final BinaryField233Point infinity;

   public BinaryField233Curve() {
      super(233, 74, 0, 0);
      this.infinity = new BinaryField233Point(this, null, null, 11);
      this.coefficientA = new BinaryField233Element(BigInteger.valueOf(1L));
      this.coefficientB = new BinaryField233Element(new BigInteger(1, Hex.decode("0066647EDE6C332C7F8C0923BB58213B333B20E9CE4281FE115F7D8F90AD")));
      this.order = new BigInteger(1, Hex.decode("01000000000000000000000000000013E974E72F8A6922031D2603CFE0D7"));
      this.cofactor = BigInteger.valueOf(2L);
      this.coordinateSystem = 6;
   }

   @Override
   public final EllipticCurve duplicate() {
      return new BinaryField233Curve();
   }

   @Override
   public final int getFieldSize() {
      return 233;
   }

   @Override
   public final ComposeRememberHelper fromBigInteger(BigInteger value) {
      return new BinaryField233Element(value);
   }

   @Override
   public final boolean isKoblitz() {
      return false;
   }

   @Override
   public final CurvePoint createPoint(ComposeRememberHelper x, ComposeRememberHelper y) {
      return new BinaryField233Point(this, x, y, 11);
   }

   @Override
   public final CurvePoint createPoint(ComposeRememberHelper x, ComposeRememberHelper y, ComposeRememberHelper[] zs) {
      return new BinaryField233Point(this, x, y, zs, 11);
   }

   @Override
   public final PointLookupTable createPointBatch(CurvePoint[] points, int count) {
      // Each point takes 8 longs, 4 for x and then 4 for y. With count 3 the table holds 24 longs,
      // and the second point's x starts at 8 and its y at 12. Only the first count entries of
      // points are read, and each needs non-null BinaryField233Element coordinates, or the cast or
      // word access throws.
      long[] table = new long[count * 8];
      int offset = 0;

      for(int i = 0; i < count; ++i) {
         CurvePoint point = points[i];
         LongArrays.copyTo(offset, ((BinaryField233Element)point.x).words, table);
         LongArrays.copyTo(offset + 4, ((BinaryField233Element)point.y).words, table);
         offset += 8;
      }

      return new CurveLookupTable(this, count, table, 24);
   }

   @Override
   public final CurvePoint getInfinity() {
      return this.infinity;
   }

   @Override
   public final boolean isValidCoordinateSystem(int coordinateSystem) {
      switch(coordinateSystem) {
         case 6:
            return true;
         default:
            return false;
      }
   }
}
