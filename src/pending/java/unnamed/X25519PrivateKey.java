/*
 * Holds a 32-byte X25519 private key, copied from a caller's array or drawn from a SecureRandom
 * and clamped, and derives its public key by multiplying the Edwards base point by the reduced
 * scalar and encoding a value built from Y and Z.
 */
package unnamed;

import java.security.SecureRandom;

public final class X25519PrivateKey extends AbstractKey {
    public final byte[] privateKeyBytes;

    public X25519PrivateKey(byte[] buf) {
        super(true);
        this.privateKeyBytes = new byte[32];
        // Any length other than 32 throws; valid input is copied, so later changes to buf do not
        // reach the key, and it is kept without clamping.
        if (buf.length != 32) {
            throw new IllegalArgumentException("'buf' must have length 32");
        }
        System.arraycopy(buf, 0, this.privateKeyBytes, 0, 32);
    }

    public X25519PrivateKey(SecureRandom random) {
        super(true);
        this.privateKeyBytes = new byte[32];
        random.nextBytes(this.privateKeyBytes);
        byte[] bytes = this.privateKeyBytes;
        // Clamps the random bytes: 248 clears the low three bits of byte 0, 127 clears the top bit
        // of byte 31, and 64 sets its next bit.
        bytes[0] = (byte) (bytes[0] & 248);
        this.privateKeyBytes[31] = (byte) (this.privateKeyBytes[31] & 127);
        this.privateKeyBytes[31] = (byte) (this.privateKeyBytes[31] | 64);
    }

    // Derives the public key bytes from the private scalar
    public final X25519PublicKey computePublicKey() {
        byte[] publicKey = new byte[32];
        int[] x = new int[10];
        int[] z = new int[10];
        byte[] scalar = new byte[32];
        EdwardsCurve.reduceBytes(this.privateKeyBytes, scalar);
        BatchWriter r = new BatchWriter(8);
        EdwardsCurve.scalarMultBase(r, scalar);
        int[] pointX = (int[]) r.projX;
        int[] pointY = (int[]) r.projY;
        int[] pointZ = (int[]) r.projZ;
        int[] t = new int[10];
        int[] xx = new int[10];
        int[] yy = new int[10];
        int[] zz = new int[10];
        FieldOps.square(pointX, xx);
        FieldOps.square(pointY, yy);
        FieldOps.square(pointZ, zz);
        FieldOps.multiply(xx, yy, t);
        FieldOps.subtract(yy, xx, yy);
        FieldOps.multiply(yy, zz, yy);
        FieldOps.square(zz, zz);
        FieldOps.multiply(t, EdwardsCurve.curveConstant, t);
        FieldOps.add(t, zz, t);
        FieldOps.subtract(t, yy, t);
        FieldOps.reduce(t);
        if (FieldOps.normalizeAndTest(t) == 0) {
            throw new IllegalStateException();
        }
        // Only Y and Z feed the encoded result; X served only the check above.
        FieldOps.copyOffset(0, 0, (int[]) r.projY, x);
        FieldOps.copyOffset(0, 0, (int[]) r.projZ, z);
        FieldOps.multiplyAdd(z, x, x, z);
        FieldOps.inverse(z, z);
        FieldOps.multiply(x, z, x);
        FieldOps.reduce(x);
        FieldOps.encodeBytes(0, 0, publicKey, x);
        FieldOps.encodeBytes(5, 16, publicKey, x);
        return new X25519PublicKey(publicKey, 0);
    }
}
