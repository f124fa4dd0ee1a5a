/*
 * Wraps an int break-type code. Equality and hash use the raw value, and the name is -1
 * Unspecified, 0 None, 1 Characters, 2 Words, 3 Sentences, and any other value Invalid.
 */
package unnamed;

public final class BreakType {
    public final int value;

    public BreakType(int value) {
        this.value = value;
    }

    public static final boolean sameValue(int n, int n2) {
        return n == n2;
    }

    public static String describe(int n) {
        // Codes are tested in order from -1 to 3; for example 7 matches none and yields Invalid.
        return BreakType.sameValue(n, -1) ? "Unspecified" : (BreakType.sameValue(n, 0) ? "None" : (BreakType.sameValue(n, 1) ? "Characters" : (BreakType.sameValue(n, 2) ? "Words" : (BreakType.sameValue(n, 3) ? "Sentences" : "Invalid"))));
    }

    @Override
    public final boolean equals(Object object) {
        boolean matches = false;
        if (object instanceof BreakType) {
            if (this.value == ((BreakType)object).value) {
                matches = true;
            }
        }
        return matches;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return BreakType.describe(this.value);
    }
}
