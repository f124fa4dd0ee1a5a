/*
 * Performs atomic updates on node objects through five reflective field updaters that are passed
 * in at construction and kept for the object's lifetime. Two methods publish a node's link or its
 * thread with lazySet, an ordered write that does not wait to become visible to other threads.
 * Three methods compare-and-set a field on a target and retry while that field still holds the
 * expected value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicCellHelper extends JR0 {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater nextCellUpdater;
    public final AtomicReferenceFieldUpdater waiterUpdater;

    public AtomicCellHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater nextCellUpdater, AtomicReferenceFieldUpdater waiterUpdater) {
        super(5);
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.stateUpdater = stateUpdater;
        this.nextCellUpdater = nextCellUpdater;
        this.waiterUpdater = waiterUpdater;
    }

    @Override
    public final void x0(k2 node, k2 next) {
        this.nextUpdater.lazySet(node, next);
    }

    @Override
    public final void y0(k2 node, Thread thread) {
        this.threadUpdater.lazySet(node, thread);
    }

    @Override
    public final boolean G(m2 target, e2 expected, e2 update) {
        // The loop retries while the field still holds expected, compared by reference. It returns
        // false only after reading a different value, so a concurrent change is reported to the
        // caller rather than overwritten.
        do {
            if (this.nextCellUpdater.compareAndSet(target, expected, update)) {
                return true;
            }
        } while (this.nextCellUpdater.get(target) == expected);
        return false;
    }

    @Override
    public final boolean H(m2 target, Object expected, Object update) {
        do {
            if (this.waiterUpdater.compareAndSet(target, expected, update)) {
                return true;
            }
        } while (this.waiterUpdater.get(target) == expected);
        return false;
    }

    @Override
    public final boolean J(m2 target, k2 expected, k2 update) {
        do {
            if (this.stateUpdater.compareAndSet(target, expected, update)) {
                return true;
            }
        } while (this.stateUpdater.get(target) == expected);
        return false;
    }
}
