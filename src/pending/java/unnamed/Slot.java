/*
 * Abstract base for a slot at one index of a ScheduleTable. It copies that table's item at
 * construction, and subclasses supply priority() and conflictsWith().
 */
package unnamed;

public abstract class Slot {
    public final FlagsSource item;
    public final int index;
    public final ScheduleTable owner;
    public final int type;

    public Slot(int type, ScheduleTable owner, int index) {
        this.type = type;
        this.owner = owner;
        this.index = index;
        this.item = owner.items[index];
    }

    public abstract int priority();

    public abstract boolean conflictsWith(Slot slot);
}
