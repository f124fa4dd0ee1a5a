/*
 * Finishes an action bar show or hide animation by updating the shared WindowActionBar state when
 * the animation ends. The mode given at construction picks the branch. Mode 0 resets the content
 * offsets, hides the container, clears the running animation, ends any pending action mode and
 * asks the overlay layout for fresh insets. Any other mode only clears the animation and lays the
 * container out again.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionBarAnimatorListener extends AnimationListenerBase {
    public final int mode;
    public final WindowActionBar actionBar;

    public ActionBarAnimatorListener(WindowActionBar actionBar, int mode) {
        super();
        this.mode = mode;
        this.actionBar = actionBar;
    }

    @Override
    public final void onAnimationEnd() {
        // mode 0 finishes hiding the bar, any other mode finishes showing it
        switch (this.mode) {
            case 0:
                WindowActionBar gd2 = this.actionBar;
                // Offsets are reset only when content animations are enabled and a content view
                // exists, so the hidden bar leaves no translated content behind.
                if (gd2.contentAnimationsEnabled && gd2.contentView != null) {
                    gd2.contentView.setTranslationY(0.0f);
                    gd2.containerView.setTranslationY(0.0f);
                }
                // 8 is View.GONE, so the hidden container no longer takes layout space.
                gd2.containerView.setVisibility(8);
                gd2.containerView.setTransitioning(false);
                gd2.currentAnimation = null;
                // The callback is told about the destroyed mode once. Both action mode fields are
                // then cleared, so a later animation end does not call it again.
                ActionModeCallback ri0 = gd2.actionModeCallback;
                if (ri0 != null) {
                    ri0.onDestroyActionMode(gd2.actionMode);
                    gd2.actionMode = null;
                    gd2.actionModeCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = gd2.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    WeakHashMap weakHashMap = ViewCompatHolder.tagMap;
                    ViewCompatApi.requestApplyInsets(actionBarOverlayLayout);
                    break;
                }
                break;
            default:
                WindowActionBar gd22 = this.actionBar;
                gd22.currentAnimation = null;
                // Clearing currentAnimation first means a layout pass triggered here no longer
                // sees a running animation.
                gd22.containerView.requestLayout();
                break;
        }
    }
}
