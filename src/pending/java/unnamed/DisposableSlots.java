/*
 * A fixed-size array of disposable slots that is itself a Disposable. Slots are replaced
 * atomically, and disposing marks every slot with the DISPOSED sentinel.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class DisposableSlots extends AtomicReferenceArray<Disposable> implements Disposable {
    public DisposableSlots(int i) {
        super(i);
    }

    /**
     * Lock-free replace that retries compareAndSet until it wins, then disposes the old occupant,
     * if any, and returns true. Once the slot holds DISPOSED, the incoming disposable is disposed
     * at once and false is returned.
     */
    public final boolean replace(int i, Disposable disposable) {
        while (true) {
            Disposable previous = (Disposable) get(i);
            if (previous == DisposableState.DISPOSED) {
                disposable.dispose();
                return false;
            } else if (compareAndSet(i, previous, disposable)) {
                if (previous != null) {
                    previous.dispose();
                }
                return true;
            }
        }
    }

    @Override
    public final void dispose() {
        Disposable removed;
        // Slot 0 acts as the disposed marker, so a later dispose call does nothing once slot 0 is
        // DISPOSED.
        if (get(0) != DisposableState.DISPOSED) {
            int length = length();
            for (int i = 0; i < length; i++) {
                // Because getAndSet swaps each slot, only one caller obtains each old disposable,
                // even if several dispose calls race.
                if (((Disposable) get(i)) != DisposableState.DISPOSED && (removed = (Disposable) getAndSet(i, DisposableState.DISPOSED)) != DisposableState.DISPOSED && removed != null) {
                    removed.dispose();
                }
            }
        }
    }
}
