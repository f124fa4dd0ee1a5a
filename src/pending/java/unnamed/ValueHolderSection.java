/*
 * A mutable slot whose current value is the stored field, null until assigned.
 */
package unnamed;

public final class ValueHolderSection extends ValueSlot {
    public StoredValue value;

    @Override
    public final SlotValue currentValue() {
        return value;
    }
}
