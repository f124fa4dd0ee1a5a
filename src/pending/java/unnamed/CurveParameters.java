/*
 * Holds an order, prime and cofactor as a value object, with an optional mutable keyInfo. Equality
 * and hashing use only the three numbers, so instances that differ only in keyInfo are equal.
 */
package unnamed;

import java.math.BigInteger;

public final class CurveParameters implements CryptoParameters {
    public CurveParameters(final BigInteger order, final BigInteger prime, final BigInteger cofactor) {
        this.order = order;
        this.prime = prime;
        this.cofactor = cofactor;
    }

    public CurveParameters(final BigInteger order, final BigInteger prime, final BigInteger cofactor, CurveValidationInfo keyInfo) {
        this.order = order;
        this.prime = prime;
        this.cofactor = cofactor;
        this.keyInfo = keyInfo;
    }

    public final BigInteger prime;
    public final BigInteger cofactor;
    public final BigInteger order;
    public CurveValidationInfo keyInfo;
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof CurveParameters)) {
            return false;
        }
        final CurveParameters curveParameters = (CurveParameters)o;
        return curveParameters.order.equals(this.order) && curveParameters.prime.equals(this.prime) && curveParameters.cofactor.equals(this.cofactor);
    }

    @Override
    public final int hashCode() {
        // XOR ignores field order, so swapping values between fields gives the same hash, while
        // equals still compares field by field. A null field throws NullPointerException here and
        // in equals.
        return this.order.hashCode() ^ this.prime.hashCode() ^ this.cofactor.hashCode();
    }
}
