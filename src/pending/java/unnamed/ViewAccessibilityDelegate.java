/*
 * Adjusts a view's accessibility information according to a kind number fixed at construction.
 * Kinds 0 and 2 clear collection info, and kind 1 reports the node as not scrollable. Kind 3
 * presents a NestedScrollView as a ScrollView with paging scroll actions. Any other kind presents
 * the node as non-clickable TextView text. Each branch calls the superclass before changing the
 * node or event.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class ViewAccessibilityDelegate extends AccessibilityDelegateBase {
    public static final int UNSET_ROLE = 0;
    public final int kind;

    public ViewAccessibilityDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.kind) {
            case 3:
                super.onInitializeAccessibilityEvent(host, event);
                NestedScrollView view = (NestedScrollView) host;
                event.setClassName(ScrollView.class.getName());
                // The event is marked scrollable only when getScrollRange is positive, meaning the
                // content is taller than the viewport.
                event.setScrollable(view.getScrollRange() > 0);
                event.setScrollX(view.getScrollX());
                event.setScrollY(view.getScrollY());
                event.setMaxScrollX(view.getScrollX());
                event.setMaxScrollY(view.getScrollRange());
                return;
            default:
                super.onInitializeAccessibilityEvent(host, event);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        switch (this.kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCollectionInfo(null);
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setScrollable(false);
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCollectionInfo(null);
                return;
            case 3:
                super.onInitializeAccessibilityNodeInfo(host, info);
                NestedScrollView view = (NestedScrollView) host;
                info.setClassName(ScrollView.class.getName());
                // A disabled or unscrollable view keeps the ScrollView class name but gets no
                // scroll actions.
                if (view.isEnabled()) {
                    int scrollRange = view.getScrollRange();
                    if (scrollRange > 0) {
                        info.setScrollable(true);
                        // Backward actions appear only when scrolled below the top and forward
                        // ones only while short of scrollRange, so at either end one direction is
                        // offered.
                        if (view.getScrollY() > 0) {
                            info.addAction(NodeAction.SCROLL_BACKWARD);
                            info.addAction(NodeAction.SCROLL_UP);
                        }
                        if (view.getScrollY() < scrollRange) {
                            info.addAction(NodeAction.SCROLL_FORWARD);
                            info.addAction(NodeAction.SCROLL_DOWN);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Adds a click listener only when none exists, yet the node below still loses its
                // click action and clickable flag.
                if (host != null && !host.hasOnClickListeners()) {
                    host.setOnClickListener(new ViewClickAction(2));
                }
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(TextView.class.getName());
                AccessibilityNodeInfo.AccessibilityAction clickAction = (AccessibilityNodeInfo.AccessibilityAction) NodeAction.CLICK.action;
                AccessibilityNodeInfo nodeInfo = info.info;
                nodeInfo.removeAction(clickAction);
                nodeInfo.setClickable(false);
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch (this.kind) {
            case 3:
                boolean performAccessibilityAction = super.performAccessibilityAction(host, action, args);
                // If the superclass handled the action, that result stands; the paging logic runs
                // only for actions it declined.
                if (performAccessibilityAction) {
                    return performAccessibilityAction;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) host;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                int height = nestedScrollView.getHeight();
                Rect rect = new Rect();
                // The on-screen visible height replaces the layout height only when the view is
                // untransformed and partly visible, so a clipped view pages by what is shown.
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }
                // 4096 and 8192 are the platform scroll-forward and scroll-backward action ids.
                // Scroll-forward and scroll-down both reach the forward block below, and any other
                // id returns false.
                if (action != 4096) {
                    if (action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                        int pageHeight = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                        // Example: visible height 1000 with 50 top and 50 bottom padding gives a
                        // 900 page. From scrollY 1200 the target is 300, clamped at 0, and v
                        // receives the offset -900.
                        int max = Math.max(nestedScrollView.getScrollY() - pageHeight, 0);
                        if (max != nestedScrollView.getScrollY()) {
                            nestedScrollView.v(0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY(), true);
                            return true;
                        }
                        return false;
                    }
                    if (action != android.R.id.accessibilityActionScrollDown) {
                        return false;
                    }
                }
                int pageHeight = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                // Forward paging is capped at scrollRange: from 300 with range 1000 the target is
                // 1000, not 1200. A view already at the end returns false.
                int min = Math.min(nestedScrollView.getScrollY() + pageHeight, nestedScrollView.getScrollRange());
                if (min == nestedScrollView.getScrollY()) {
                    return false;
                }
                nestedScrollView.v(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
                return true;
            default:
                return super.performAccessibilityAction(host, action, args);
        }
    }
}
