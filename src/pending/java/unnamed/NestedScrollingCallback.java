/*
 * Nested scrolling callbacks for start, acceptance, pre-scroll with a consumed array, the scroll
 * itself with consumed and unconsumed distances, and stop.
 */
package unnamed;

import android.view.View;

public interface NestedScrollingCallback {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
    boolean onStartNestedScroll(View child, View target, int axes, int type);
    void onNestedScrollAccepted(View child, View target, int axes, int type);
    void onStopNestedScroll(View target, int type);
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
