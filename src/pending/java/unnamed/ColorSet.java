/*
 * Holds three packed color values for the regular, pressed and disabled states and gives them
 * value semantics. Equality compares each pair through ColorPalette.areEqual in that order and
 * stops at the first mismatch.
 */
package unnamed;

public final class ColorSet {
    public final long regular;
    public final long pressed;
    public final long disabled;

    public ColorSet(long regular, long pressed, long disabled) {
        this.regular = regular;
        this.pressed = pressed;
        this.disabled = disabled;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorSet)) {
            return false;
        }

        ColorSet set = (ColorSet) other;
        long thisRegular = this.regular;
        long otherRegular = set.regular;

        if (!ColorPalette.areEqual(thisRegular, otherRegular)) {
            return false;
        }

        long thisPressed = this.pressed;
        long otherPressed = set.pressed;

        if (!ColorPalette.areEqual(thisPressed, otherPressed)) {
            return false;
        }

        long thisDisabled = this.disabled;
        long otherDisabled = set.disabled;

        return ColorPalette.areEqual(thisDisabled, otherDisabled);
    }

    public final int hashCode() {
        int regularHash = ColorPalette.hash(this.regular);
        // Combines the states in a fixed order: the regular hash times 31 is mixed with the
        // pressed color, and then the disabled hash is added to the mixed value.
        int combined = HashMixer.mixLong(regularHash * 31, 31, this.pressed);

        long disabled = this.disabled;
        int disabledHash = ColorPalette.hash(disabled);

        return disabledHash + combined;
    }

    public final String toString() {
        String regular = ColorPalette.describe(this.regular);
        String pressed = ColorPalette.describe(this.pressed);
        String disabled = ColorPalette.describe(this.disabled);

        return "StateColors(regular=" + regular + ", pressed=" + pressed + ", disabled=" + disabled + ")";
    }
}
