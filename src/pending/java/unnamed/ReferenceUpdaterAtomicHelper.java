/*
 * Performs the atomic field operations of an async result through five field updaters supplied at
 * construction: one each for a waiter's thread and next link, and for an owner's waiters,
 * listeners and value. The lazySet methods make ordered writes that other threads may observe
 * later. Each cas method retries compareAndSet while the field still holds the expected value, so
 * false means the field held something else.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceUpdaterAtomicHelper extends ButtonVariant {
    public final AtomicReferenceFieldUpdater threadUpdater;

    public final AtomicReferenceFieldUpdater nextUpdater;

    public final AtomicReferenceFieldUpdater waitersUpdater;

    public final AtomicReferenceFieldUpdater listenersUpdater;

    public final AtomicReferenceFieldUpdater valueUpdater;


    public ReferenceUpdaterAtomicHelper(
            AtomicReferenceFieldUpdater threadUpdater,
            AtomicReferenceFieldUpdater nextUpdater,
            AtomicReferenceFieldUpdater waitersUpdater,
            AtomicReferenceFieldUpdater listenersUpdater,
            AtomicReferenceFieldUpdater valueUpdater
    ) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override public void lazySetNext(Waiter waiter, Waiter next) {
        nextUpdater.lazySet(waiter, next);
    }

    @Override public void lazySetThread(Waiter waiter, Thread newValue) {
        threadUpdater.lazySet(waiter, newValue);
    }

    /**
     * For example, if another thread first swaps the listeners from A to B, the re-read sees B
     * instead of A and the method returns false.
     */
    @Override public boolean casListeners(AsyncOwner owner, Listener expect, Listener update) {
        do {
            if (listenersUpdater.compareAndSet(owner, expect, update)) {
                return true;
            }
        } while (listenersUpdater.get(owner) == expect);
        return false;
    }

    @Override public boolean casValue(AsyncOwner owner, Object expect, Object update) {
        do {
            if (valueUpdater.compareAndSet(owner, expect, update)) {
                return true;
            }
        } while (valueUpdater.get(owner) == expect);
        return false;
    }

    @Override public boolean casWaiters(AsyncOwner owner, Waiter expect, Waiter update) {
        do {
            if (waitersUpdater.compareAndSet(owner, expect, update)) {
                return true;
            }
        } while (waitersUpdater.get(owner) == expect);
        return false;
    }
}
