/*
 * Encoded key spec that records its encoding from the first byte of the key bytes and returns it
 * from getFormat. Any other first byte is rejected in the constructor, and an empty array fails on
 * the index read.
 */
package unnamed;

import java.security.spec.EncodedKeySpec;

public final class KeySpecWithFormat extends EncodedKeySpec {
    public final String format;

    public KeySpecWithFormat(byte[] encoded) {
        super(encoded);
        // the first byte tells DER (0x30) from OpenSSH (0x6F) encoding
        byte first = encoded[0];
        if (first == 48) {
            this.format = "ASN.1";
        } else {
            // Any first byte other than the two accepted ones throws, so no instance exists with
            // an unknown format.
            if (first != 111) {
                throw new IllegalArgumentException("unknown byte encoding");
            }

            this.format = "OpenSSH";
        }

    }

    @Override
    public final String getFormat() {
        return this.format;
    }
}
