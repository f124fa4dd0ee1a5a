/*
 * A java.security.PrivateKey wrapper around McElieceParams that reports the algorithm
 * "McEliece-CCA2" and the PKCS#8 format. equals and hashCode cover n, k, field, goppaPoly,
 * permutation and matrix. The encoded form is built from n, k, field, goppaPoly, permutation and
 * the identifier of the digest.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;

public final class McElieceCcaPrivateKey implements PrivateKey {

    public final McElieceParams params;

    public McElieceCcaPrivateKey(McElieceParams params) {
        this.params = params;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == null || !(obj instanceof McElieceCcaPrivateKey)) {
            return false;
        }
        McElieceCcaPrivateKey other = (McElieceCcaPrivateKey) obj;
        McElieceParams op = this.params;
        int n = op.n;
        McElieceParams op2 = other.params;
        // The digest is not compared, so two keys that differ only in digest are equal.
        if (n == op2.n && op.k == op2.k && op.field.equals(op2.field) && op.goppaPoly.equals(op2.goppaPoly) && op.permutation.equals(op2.permutation) && op.matrix.equals(op2.matrix)) {
            z = true;
        }
        return z;
    }

    @Override
    public final String getAlgorithm() {
        return "McEliece-CCA2";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            McElieceParams op = this.params;
            // The matrix is left out of the encoded key info. The digest appears only as the
            // algorithm identifier from digestAlgorithmIdFor.
            McElieceKeyInfo keyInfo = new McElieceKeyInfo(op.n, op.k, op.field, op.goppaPoly, op.permutation, DigestUtils.digestAlgorithmIdFor(op.digest));
            AlgorithmId algorithmId = new AlgorithmId(OidRegistry.mcElieceCca2);
            return new PrivateKeyInfo(algorithmId, keyInfo, null, null).getEncoded();
        } catch (IOException unused) {
            // An encoding IOException yields null rather than an exception, so callers must handle
            // a null result.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        McElieceParams op = this.params;
        // Each field is folded in with multiplier 37. The field contributes only its degree, and
        // the permutation contributes through its vector.
        int i = ((op.k * 37 + op.n) * 37 + op.field.degree) * 37;
        int i1 = (op.goppaPoly.hashCode() + i) * 37;
        int i2 = (Hashes.hashOf(op.permutation.vector) + i1) * 37;
        return op.matrix.hashCode() + i2;
    }
}
