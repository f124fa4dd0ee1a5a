/*
 * Pairs a name with a byte array; the array is stored as given, not copied.
 */
package unnamed;

public final class NamedBytes {

    public final String name;

    public final byte[] bytes;

    public NamedBytes(String str, byte[] bArr) {
        this.name = str;
        this.bytes = bArr;
    }
}
