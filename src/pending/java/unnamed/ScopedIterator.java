/*
 * Copies itself as a new kind-0 instance built from this one when kind is 0, and uses the base
 * class copy for any other kind. Copies made by this class's own constructor always have kind 0.
 */
package unnamed;

public final class ScopedIterator extends CopyableBase {
    public final int kind;

    public ScopedIterator(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public Copyable copy() {
        switch (this.kind) {
            case 0:
                ScopedIterator copy = new ScopedIterator(this);
                return copy;
            default:
                return super.copy();
        }
    }

    public ScopedIterator(CopyableBase source) {
        super(source);
        this.kind = 0;
    }
}
