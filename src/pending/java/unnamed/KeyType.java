/*
 * Represents a key type as a case-sensitive string with four shared constants. parse maps known
 * strings to those constants and wraps any other string in a new instance. Equality and hashing
 * follow the string alone, so new KeyType("EC") equals EC.
 */
package unnamed;

import java.io.Serializable;

public final class KeyType implements Serializable {
    public static final KeyType EC = new KeyType("EC");
    public static final KeyType RSA = new KeyType("RSA");
    public static final KeyType OCT = new KeyType("oct");
    public static final KeyType OKP = new KeyType("OKP");
    public final String value;
    public KeyType(final String value) {
        // A null value is rejected with IllegalArgumentException, and parse does the same, so
        // value is never null.
        if (value == null) {
            throw new IllegalArgumentException("The key type value must not be null");
        }
        this.value = value;
    }
    @Override
    public String toString() {
        return this.value;
    }
    public static KeyType parse(final String s) {
        if (s == null) {
            throw new IllegalArgumentException("The key type to parse must not be null");
        }
        if (s.equals(KeyType.EC.toString())) {
            return KeyType.EC;
        }
        if (s.equals(KeyType.RSA.toString())) {
            return KeyType.RSA;
        }
        if (s.equals(KeyType.OCT.toString())) {
            return KeyType.OCT;
        }
        if (s.equals(KeyType.OKP.toString())) {
            return KeyType.OKP;
        }
        // Unknown or differently cased strings get a fresh object: parse("OCT") is not OCT,
        // because that constant holds "oct", while parse("oct") returns OCT itself.
        return new KeyType(s);
    }
    @Override
    public boolean equals(final Object o) {
        return o instanceof KeyType && this.value.equals(((KeyType)o).value);
    }
    @Override
    public int hashCode() {
        return this.value.hashCode();
    }
}
