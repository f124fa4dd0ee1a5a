package unnamed;

import javax.crypto.SecretKey;

/**
 * A {@link SecretKey} implementation whose behavior is defined by a {@link KeyDerivation}.
 */
public final class Pbkdf2SecretKey implements SecretKey {

    public final char[] password;

    public final KeyDerivation keyDeriver;

    /**
     * Creates a key based off the specified password that will be encoded according to the given
     * {@code keyDeriver}.
     *
     * @param password Password; a copy is kept, may be null.
     * @param keyDeriver Key derivation to use.
     */
    public Pbkdf2SecretKey(char[] password, KeyDerivation keyDeriver) {
        // The copy keeps later edits to the caller's array from changing this key. A null password
        // stays null.
        this.password = password != null ? password.clone() : null;
        this.keyDeriver = keyDeriver;
    }

    @Override
    public final String getAlgorithm() {
        return "PBKDF2";
    }

    @Override
    public final byte[] getEncoded() {
        // The encoding is derived again from the password on every call, not cached.
        return keyDeriver.encode(password);
    }

    @Override
    public final String getFormat() {
        return keyDeriver.getFormat();
    }
}
