/*
 * Supplies two strings: a display name and a description.
 */
package unnamed;

public interface LabelProvider {
    String getDescription();

    String getDisplayName();
}
