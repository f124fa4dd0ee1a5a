/*
 * Builds a Java ECParameterSpec that also remembers a curve name. One constructor takes the spec
 * parts directly. The other converts a curve definition, generator point and seed into JCA types,
 * turning the field through toField and the point through Bouncy Castle's EC5Util. Both narrow the
 * cofactor with intValue, so only its low 32 bits are kept.
 */
package unnamed;

import java.math.BigInteger;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

import org.bouncycastle.jcajce.provider.asymmetric.util.EC5Util;

public final class NamedCurveParameters extends    ECParameterSpec{

    public final String curveName;

    public NamedCurveParameters(final String name , final CurveDefinition genParams ,
                                final CurvePoint g , final BigInteger order ,
                                final BigInteger cofactor,
                                final byte[] seed ){
        super(  new EllipticCurve( toField( genParams.field ) , genParams.coefficientA.toBigInteger() , genParams.coefficientB.toBigInteger() , seed) ,
                EC5Util.convertPoint(g), order,
                cofactor.intValue() );
        this.curveName = name;
    }

    public NamedCurveParameters(final String name , final EllipticCurve curve ,
                                final ECPoint g , final BigInteger order ,
                                final BigInteger cofactor ){
        super( curve , g , order , cofactor.intValue() );
        this.curveName = name;
    }

    /**
     * A prime field becomes ECFieldFp over its characteristic. Otherwise the minimal polynomial's
     * exponents give an ECFieldF2m: the last exponent is the degree m, and the middle ones,
     * reversed, are the reduction terms. For exponents {0, 1, 3, 4, 8} this gives m = 8 and terms
     * {4, 3, 1}.
     */
    private static ECField toField(final CurveField curveField ){
        if( ComposeButtonsRow.isPrimeField( curveField ) ){
            return new ECFieldFp( curveField.getCharacteristic() );
        } else {
            final ExtensionField eField = (ExtensionField) curveField;
            final int[] polynomial = eField.minimalPolynomial.exponents;
            final int[] p = IntArrays.copy( polynomial );
            // A polynomial with fewer than two exponents is rejected, and the message carries its
            // length minus one.
            if( p.length - 2 < 0 ){
                throw new IllegalArgumentException( new StringBuffer(1).append(" > ").append(p.length - 1).toString() );
            }
            final int[] k1k2 = new int[ p.length - 2 ];
            System.arraycopy( p, 1, k1k2, 0, Math.min( p.length-1 , k1k2.length ));
            // reverse the middle exponents in place
            for (int m = k1k2.length - 1, i = 0; i < m; m--, i++) {
                final int temp = k1k2[i];
                k1k2[i] = k1k2[m];
                k1k2[m] = temp;
            }
            return new ECFieldF2m( eField.minimalPolynomial.exponents[ eField.minimalPolynomial.exponents.length - 1 ] , k1k2 );
        }


    }
}
