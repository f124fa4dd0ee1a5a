/*
 * Two theme modes, each carrying a lowercase string value.
 */
package unnamed;

public enum ThemeMode {
    LIGHT("light"),
    DARK("dark");

    public final String value;

    ThemeMode(final String value) {
        this.value = value;
    }
}
