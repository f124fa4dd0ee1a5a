/*
 * Registers two named curves when the class loads. Three shared tables map each lowercased name to
 * its object identifier, each identifier back to its name, and each identifier to a parameter
 * holder. parseHex turns hex text into a non-negative BigInteger.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Hashtable;

public abstract class CurveRegistry
{
	public static final Hashtable curvesByName, namesByCurve, curveParams;

	static
	{
		LazyCurveHolder sm = new LazyCurveHolder(3);
		LazyCurveHolder wap = new LazyCurveHolder(4);

		curvesByName = new Hashtable<>();
		curveParams = new Hashtable<>();
		namesByCurve = new Hashtable<>();

		ObjectIdentifier wapip192v1 = GmObjectIdentifiers.wapip192v1;
		// Names are stored lowercased, so a lookup key must also be lowercased to match.
		curvesByName.put(StringUtils.toLowerCase("wapip192v1"), wapip192v1);
		namesByCurve.put(wapip192v1, "wapip192v1");
		curveParams.put(wapip192v1, wap);

		ObjectIdentifier sm2p256v1 = GmObjectIdentifiers.sm2p256v1;
		curvesByName.put(StringUtils.toLowerCase("sm2p256v1"), sm2p256v1);
		namesByCurve.put(sm2p256v1, "sm2p256v1");
		curveParams.put(sm2p256v1, sm);
	}

	public static BigInteger parseHex(String hex) {
		// Signum 1 forces a non-negative value, so the decoded bytes {0xFF} give 255 rather than
		// -1.
		return new BigInteger(1, HexCodec.decode(hex));
	}
}
