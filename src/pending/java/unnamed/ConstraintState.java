/*
 * Mutable pair of primary and secondary ints updated together. Each update records the raw inputs
 * and sets updated. When reversed is set, the inputs are swapped before they are stored, and an
 * input equal to Integer.MIN_VALUE leaves its target field unchanged.
 */
package unnamed;

public final class ConstraintState {
    public int primary;
    public int incomingPrimary;
    public int secondary;
    public int incomingSecondary;
    public int cachedPrimary;
    public int cachedSecondary;
    public boolean reversed;
    public boolean updated;

    public ConstraintState() {
        super();
    }

    public final void update(int newPrimary, int newSecondary) {
        this.incomingPrimary = newPrimary;
        this.incomingSecondary = newSecondary;
        this.updated = true;
        if(this.reversed) {
            // Example with reversed true: update(10, Integer.MIN_VALUE) keeps primary, sets
            // secondary to 10, and still stores 10 in incomingPrimary.
            if(newSecondary != 0x80000000) {
                this.primary = newSecondary;
            }

            if(newPrimary != 0x80000000) {
                this.secondary = newPrimary;
            }
        } else {
            if(newPrimary != 0x80000000) {
                this.primary = newPrimary;
            }

            if(newSecondary != 0x80000000) {
                this.secondary = newSecondary;
            }
        }
    }
}
