package unnamed;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;

/**
 * interface for Diffie-Hellman public keys.
 */
public interface DhPublicKeyExtended
    extends DhKeyBase, DHPublicKey
{
    /**
     * the public value y.
     * 
     * @return y
     */
    @Override
    BigInteger getY();
}
