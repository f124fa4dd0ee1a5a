/*
 * Fixed list of the three supported field keys.
 */
package unnamed;

public abstract class FieldNames {
    public static final KeyList SUPPORTED_KEYS = KeyList.of("nm", "mm", "hd");
}
