/*
 * Drives the show, hide and minimal-mode animations of a media player's control overlay and tracks
 * which control views are shown. The constructor finds the child views by resource id and builds
 * fade animators. It also builds 250 ms animator sets that slide the progress and bottom bars by
 * either the full bottom-bar height or that height minus the progress-bar height. Runnables and
 * listeners are created carrying this object and a kind number. visibilityState holds the current
 * mode: toggleControls and restartHideTimer read it to choose which animation to start and which
 * delayed runnable to post on the control view. setVisibilityState notifies the view's listeners
 * whenever the mode changes.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.media3.ui.PlayerView;

import java.util.ArrayList;

import kz.zenleria.arbuzkz.R;

public final class PlayerControlsAnimator {
    /**
     * When set, basic controls shown through setViewVisibility become INVISIBLE and still occupy
     * layout space.
     */
    public boolean isMinimalMode;
    /**
     * Set by toggleControls while the state is 3 instead of starting an animation.
     */
    public boolean skipNextShow;
    public final ControlsView controlView;
    /**
     * removeHideCallbacks cancels the four timer runnables below but never this one.
     */
    public final ControlsRunnable layoutRunnable;
    public final ControlsRunnable hideRunnable;
    public final ControlsRunnable autoHideRunnable;
    public final ControlsRunnable timeoutRunnable;
    public final ControlsRunnable fadeRunnable;
    public final ControlsLayoutListener layoutChangeListener;
    /**
     * When false, toggleControls skips every animation and restartHideTimer posts only
     * fadeRunnable.
     */
    public boolean animationsEnabled;
    /**
     * Values used here: 1 selects showAnimatorSet and a 2000 ms auto-hide; 2 makes the whole
     * control view GONE and selects showFullAnimatorSet; 3 suspends the hide timer; 4 makes
     * toggleControls return at once; toggleControls without animations sets 0.
     */
    public int visibilityState;
    /**
     * Views shown through setViewVisibility. A view shown twice is added twice, and hiding removes
     * only one occurrence.
     */
    public final ArrayList visibleViews;
    public final View backgroundView;
    public final ViewGroup centerControls;
    public final ViewGroup minimalControls;
    public final ViewGroup bottomBar;
    public final ViewGroup timeView;
    public final View progressView;
    public final ViewGroup basicControls;
    public final ViewGroup extraControls;
    public final ViewGroup extraControlsScrollView;
    public final View overflowShowButton;
    public final AnimatorSet minimalModeAnimatorSet;
    public final AnimatorSet hideAnimatorSet;
    public final AnimatorSet hideFullAnimatorSet;
    public final AnimatorSet showAnimatorSet;
    public final AnimatorSet showFullAnimatorSet;
    public final ValueAnimator showFadeAnimator;
    public final ValueAnimator hideFadeAnimator;

    public PlayerControlsAnimator(ControlsView controlView) {
        this.controlView = controlView;
        this.layoutRunnable = new ControlsRunnable(this, 0);
        this.hideRunnable = new ControlsRunnable(this, 3);
        this.autoHideRunnable = new ControlsRunnable(this, 4);
        this.timeoutRunnable = new ControlsRunnable(this, 5);
        this.fadeRunnable = new ControlsRunnable(this, 6);
        this.layoutChangeListener = new ControlsLayoutListener(this, 3);
        this.animationsEnabled = true;
        this.visibilityState = 0;
        this.visibleViews = new ArrayList<>();
        this.backgroundView = controlView.findViewById(R.id.exo_controls_background);
        this.centerControls = (ViewGroup) controlView.findViewById(R.id.exo_center_controls);
        this.minimalControls = (ViewGroup) controlView.findViewById(R.id.exo_minimal_controls);
        this.bottomBar = (ViewGroup) controlView.findViewById(R.id.exo_bottom_bar);
        this.timeView = (ViewGroup) controlView.findViewById(R.id.exo_time);
        this.progressView = controlView.findViewById(R.id.exo_progress);
        this.basicControls = (ViewGroup) controlView.findViewById(R.id.exo_basic_controls);
        this.extraControls = (ViewGroup) controlView.findViewById(R.id.exo_extra_controls);
        this.extraControlsScrollView = (ViewGroup) controlView.findViewById(R.id.exo_extra_controls_scroll_view);
        this.overflowShowButton = controlView.findViewById(R.id.exo_overflow_show);
        View overflowHideButton = controlView.findViewById(R.id.exo_overflow_hide);
        // Both overflow buttons get the same listener kind, and only when both are present.
        if (this.overflowShowButton != null && overflowHideButton != null) {
            this.overflowShowButton.setOnClickListener(new ViewClickListener(this, 18));
            overflowHideButton.setOnClickListener(new ViewClickListener(this, 18));
        }
        // fadeOutAnimator is played by both minimalModeAnimatorSet and hideFullAnimatorSet, and
        // fadeInAnimator by both show sets. Their duration comes from the 250 ms the sets apply,
        // with the linear interpolator giving an even alpha change.
        final ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        fadeOutAnimator.setInterpolator(new LinearInterpolator());
        fadeOutAnimator.addUpdateListener(new ControlsUpdateListener(this, 3));
        fadeOutAnimator.addListener(new ControlsAnimatorListener(this, 0));
        final ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        fadeInAnimator.setInterpolator(new LinearInterpolator());
        fadeInAnimator.addUpdateListener(new ControlsUpdateListener(this, 0));
        fadeInAnimator.addListener(new ControlsAnimatorListener(this, 1));
        Resources resources = controlView.getResources();
        // dimension moves the bars down by all but the progress-bar height, leaving a strip that
        // tall on screen; dimension2 moves them down by the full bar height. For example, a 60 px
        // bar with a 12 px progress bar gives 48 and 60.
        float dimension = resources.getDimension(R.dimen.exo_styled_bottom_bar_height) - resources.getDimension(R.dimen.exo_styled_progress_bar_height);
        float dimension2 = resources.getDimension(R.dimen.exo_styled_bottom_bar_height);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250L);
        animatorSet.addListener(new ControlViewAnimatorListener(this, controlView, 0));
        // Minimal mode fades out while sliding both bars from rest to the partial offset.
        animatorSet.play(fadeOutAnimator).with(translationYAnimator(this.progressView, 0.0f, dimension)).with(translationYAnimator(this.bottomBar, 0.0f, dimension));
        this.minimalModeAnimatorSet = animatorSet;
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.setDuration(250L);
        animatorSet2.addListener(new ControlViewAnimatorListener(this, controlView, 1));
        // Starts at the partial offset, so it assumes the bars already sit there; it does not
        // change alpha.
        animatorSet2.play(translationYAnimator(this.progressView, dimension, dimension2)).with(translationYAnimator(this.bottomBar, dimension, dimension2));
        this.hideAnimatorSet = animatorSet2;
        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.setDuration(250L);
        animatorSet3.addListener(new ControlViewAnimatorListener(this, controlView, 2));
        // Fades out and slides both bars from rest straight to the full offset.
        animatorSet3.play(fadeOutAnimator).with(translationYAnimator(this.progressView, 0.0f, dimension2)).with(translationYAnimator(this.bottomBar, 0.0f, dimension2));
        this.hideFullAnimatorSet = animatorSet3;
        AnimatorSet animatorSet4 = new AnimatorSet();
        animatorSet4.setDuration(250L);
        animatorSet4.addListener(new ControlsAnimatorListener(this, 2));
        // Reverses minimal mode, bringing the bars back from the partial offset while fading in.
        animatorSet4.play(fadeInAnimator).with(translationYAnimator(this.progressView, dimension, 0.0f)).with(translationYAnimator(this.bottomBar, dimension, 0.0f));
        this.showAnimatorSet = animatorSet4;
        AnimatorSet animatorSet5 = new AnimatorSet();
        animatorSet5.setDuration(250L);
        animatorSet5.addListener(new ControlsAnimatorListener(this, 3));
        // Brings the bars back from the full offset while fading in.
        animatorSet5.play(fadeInAnimator).with(translationYAnimator(this.progressView, dimension2, 0.0f)).with(translationYAnimator(this.bottomBar, dimension2, 0.0f));
        this.showFullAnimatorSet = animatorSet5;
        // Standalone 250 ms fades, not part of any animator set; their listeners receive the
        // updates and the end events.
        final ValueAnimator showFade = ValueAnimator.ofFloat(0.0f, 1.0f);
        showFade.setDuration(250L);
        showFade.addUpdateListener(new ControlsUpdateListener(this, 1));
        showFade.addListener(new ControlsAnimatorListener(this, 4));
        this.showFadeAnimator = showFade;
        final ValueAnimator hideFade = ValueAnimator.ofFloat(1.0f, 0.0f);
        hideFade.setDuration(250L);
        hideFade.addUpdateListener(new ControlsUpdateListener(this, 2));
        hideFade.addListener(new ControlsAnimatorListener(this, 5));
        this.hideFadeAnimator = hideFade;
    }

    /**
     * Returns 0 for null. Otherwise it adds the left and right margins to the width when the
     * layout params carry margins: width 100 with margins 8 and 4 gives 112.
     */
    public static int getViewWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        return marginLayoutParams != null ? width + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin : width;
    }

    /**
     * Animates the view's translationY property, looked up by name, from the first value to the
     * second.
     */
    public static ObjectAnimator translationYAnimator(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, "translationY", new float[]{from, to});
    }

    /**
     * True for the bottom bar and for the previous, next, rewind and fast-forward buttons,
     * including the with-amount variants; setViewVisibility treats these specially in minimal
     * mode.
     */
    public static boolean isBasicControl(View view) {
        int id = view.getId();
        if (id == R.id.exo_bottom_bar || id == R.id.exo_prev || id == R.id.exo_next || id == R.id.exo_rew || id == R.id.exo_rew_with_amount || id == R.id.exo_ffwd) {
            return true;
        }
        return id == R.id.exo_ffwd_with_amount;
    }

    /**
     * Maps f from 0 to 1 onto the overflow panel: the extra-controls scroll view slides in from
     * one full width to 0 while the time and basic controls fade out. Example: f = 0.25 with width
     * 400 gives translationX 300 and alpha 0.75; the translation is truncated to an int.
     */
    public final void applyProgress(float f) {
        View view = this.extraControlsScrollView;
        if (view != null) {
            view.setTranslationX((int) ((1.0f - f) * view.getWidth()));
        }
        View view2 = this.timeView;
        if (view2 != null) {
            view2.setAlpha(1.0f - f);
        }
        View view3 = this.basicControls;
        if (view3 != null) {
            view3.setAlpha(1.0f - f);
        }
    }

    /**
     * Reflects setViewVisibility calls, not the view's actual visibility flag; null always gives
     * false.
     */
    public final boolean isViewVisible(View view) {
        return view != null && this.visibleViews.contains(view);
    }

    /**
     * A negative delay posts nothing.
     */
    public final void postDelayedHide(Runnable runnable, long delayMs) {
        if (delayMs >= 0) {
            this.controlView.postDelayed(runnable, delayMs);
        }
    }

    /**
     * Clears all four timer runnables so that restartHideTimer leaves at most one of them queued.
     */
    public final void removeHideCallbacks() {
        ControlsRunnable runnable = this.fadeRunnable;
        View view = this.controlView;
        view.removeCallbacks(runnable);
        view.removeCallbacks(this.hideRunnable);
        view.removeCallbacks(this.timeoutRunnable);
        view.removeCallbacks(this.autoHideRunnable);
    }

    public final void restartHideTimer() {
        // In state 3 nothing is cancelled or posted, so any pending callback stays queued.
        if (this.visibilityState == 3) {
            return;
        }
        removeHideCallbacks();
        int showTimeoutMs = this.controlView.getShowTimeoutMs();
        // A zero or negative timeout disables auto-hide after the pending callbacks have already
        // been cleared.
        if (showTimeoutMs <= 0) {
            return;
        }
        // Without animations the timeout goes straight to fadeRunnable. In state 1 a fixed 2000 ms
        // autoHideRunnable is used whatever the timeout. Otherwise timeoutRunnable waits the full
        // timeout.
        if (!this.animationsEnabled) {
            postDelayedHide(this.fadeRunnable, showTimeoutMs);
        } else if (this.visibilityState == 1) {
            postDelayedHide(this.autoHideRunnable, 2000L);
        } else {
            postDelayedHide(this.timeoutRunnable, showTimeoutMs);
        }
    }

    /**
     * Hiding uses GONE (8) and showing uses VISIBLE (0), except that basic controls in minimal
     * mode get INVISIBLE (4). Null views are ignored.
     */
    public final void setViewVisibility(View view, boolean visible) {
        if (view == null) {
            return;
        }
        ArrayList visibleViews = this.visibleViews;
        if (!visible) {
            view.setVisibility(8);
            visibleViews.remove(view);
            return;
        }
        if (this.isMinimalMode && isBasicControl(view)) {
            view.setVisibility(4);
        } else {
            view.setVisibility(0);
        }
        visibleViews.add(view);
    }

    public final void setVisibilityState(int state) {
        int previousState = this.visibilityState;
        this.visibilityState = state;
        ControlsView view = this.controlView;
        // Entering state 2 makes the control view GONE and leaving 2 makes it VISIBLE again; other
        // transitions leave its visibility unchanged.
        if (state == 2) {
            view.setVisibility(8);
        } else if (previousState == 2) {
            view.setVisibility(0);
        }
        // Listeners fire only on a real change, so setting the same state twice notifies nobody.
        // Each listener is cast to the player-view listener type.
        if (previousState != state) {
            for (ControlsVisibilityListener listener : view.visibilityListeners) {
                view.getVisibility();
                PlayerView playerView = ((PlayerViewVisibilityListener) listener).playerView;
                playerView.o();
                PlayerView.access$2100(playerView);
            }
        }
    }

    /**
     * Without animations the controls jump to state 0. Otherwise state 1 plays the short show,
     * state 2 the full show, and state 3 only flags skipNextShow. State 4 returns without touching
     * the timer, and any other state just restarts it.
     */
    public final void toggleControls() {
        if (!this.animationsEnabled) {
            setVisibilityState(0);
            restartHideTimer();
            return;
        }
        int state = this.visibilityState;
        if (state == 1) {
            this.showAnimatorSet.start();
        } else if (state == 2) {
            this.showFullAnimatorSet.start();
        } else if (state == 3) {
            this.skipNextShow = true;
        } else if (state == 4) {
            return;
        }
        restartHideTimer();
    }
}
