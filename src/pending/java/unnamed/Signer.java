/*
 * Signing contract: init for signing or verifying, feed bytes through update, then generate or
 * check a signature.
 */
package unnamed;

import org.bouncycastle.crypto.CryptoException;

public interface Signer {
    void init(boolean forSigning, KeyParameters parameters);

    void update(byte input);

    void update(byte[] input, int offset, int length);

    byte[] generateSignature() throws CryptoException;

    boolean verifySignature(byte[] signature);
}
