/*
 * Interface exposing a name and a string lookup by enum value and text.
 */
package unnamed;

public interface KeyTranslator {
    String getName();

    String lookup(Enum value, String text);
}
