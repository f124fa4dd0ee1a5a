/*
 * Calls the callback once each time a RecyclerView comes to rest after actually moving, ignoring
 * idle transitions with no scroll in between.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollIdleListener extends ScrollListener {
    public final ScrollIdleCallback callback;
    public boolean scrolled = false;

    public ScrollIdleListener(ScrollIdleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is idle. The flag is cleared before the callback, so a later idle without
        // movement does not repeat it.
        if (newState != 0 || !this.scrolled) {
            return;
        }
        this.scrolled = false;
        this.callback.onScrollIdle();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Calls reporting zero distance do not count as movement.
        if (dx == 0 && dy == 0) {
            return;
        }
        this.scrolled = true;
    }
}
