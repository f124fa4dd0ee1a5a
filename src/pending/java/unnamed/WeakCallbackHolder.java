/*
 * Holds a callback target weakly, so it can still be collected, alongside a mutable count and
 * cleared flag.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackHolder {
    public boolean cleared;
    public final WeakReference<CallbackTarget> targetRef;
    public int count;

    public WeakCallbackHolder(int count, CallbackTarget target) {
        this.targetRef = new WeakReference<>(target);
        this.count = count;
    }
}
