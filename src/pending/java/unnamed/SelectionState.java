/*
 * Base class whose enabled and selected checks both return false unless a subclass overrides them.
 */
package unnamed;

public abstract class SelectionState {
    public boolean isEnabled() {
        return false;
    }

    public boolean isSelected(int[] values) {
        return false;
    }
}
