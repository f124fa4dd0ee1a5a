/*
 * Curve domain parameters plus a name. Everything except the name is passed unchanged to
 * CurveParameters.
 */
package unnamed;

import java.math.BigInteger;

public final class NamedKeyParameters extends CurveParameters {
    public final String name;

    public NamedKeyParameters(String name, CurveDefinition curve, CurvePoint basePoint, BigInteger order, BigInteger cofactor, byte[] seed) {
        super(curve, basePoint, order, cofactor, seed);
        this.name = name;
    }
}
