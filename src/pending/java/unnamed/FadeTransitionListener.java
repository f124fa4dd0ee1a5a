/*
 * Keeps a view's rendering consistent while a fade animation runs. On start it moves a view with
 * overlapping rendering onto a hardware layer. On end it removes that layer if it added one and
 * resets the transition alpha to 1 unless the end is a reverse. Pausing stores the current alpha
 * in a view tag, and resuming clears that tag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kz.zenleria.arbuzkz.R;

public final class FadeTransitionListener extends AnimatorListenerAdapter implements TransitionListener {
    public boolean layerTypeChanged = false;
    public final View view;

    public FadeTransitionListener(View view) {
        this.view = view;
    }

    @Override
    public final void onTransitionCancel(RemovableHost transition) {
    }

    @Override
    public final void onTransitionStartReverse(RemovableHost transition) {
    }

    @Override
    public final void onTransitionEndReverse(RemovableHost transition) {
    }

    @Override
    public final void onTransitionPause() {
        View view = this.view;
        // An invisible view records 0 rather than its transition alpha, since a visibility of 0
        // means VISIBLE.
        view.setTag(R.id.transition_pause_alpha, Float.valueOf(view.getVisibility() == 0 ? ViewUtilsHolder.impl.getTransitionAlpha(view) : 0.0f));
    }

    @Override
    public final void onTransitionResume() {
        this.view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public final void onAnimationCancel(Animator animator2) {
        ViewUtilsHolder.impl.setTransitionAlpha(this.view, 1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animator2) {
        this.onAnimationEnd(animator2, false);
    }

    @Override
    public final void onAnimationStart(Animator animator2) {
        View view = this.view;
        // Only a view that draws overlapping content and has no layer yet (type 0) is switched to
        // a hardware layer (type 2). The flag records this, so onAnimationEnd undoes only its own
        // change.
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            this.layerTypeChanged = true;
            view.setLayerType(2, null);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator2, boolean z) {
        if (this.layerTypeChanged) {
            this.view.setLayerType(0, null);
        }
        if (!z) {
            ViewAlphaImpl alphaImpl = ViewUtilsHolder.impl;
            View view = this.view;
            alphaImpl.setTransitionAlpha(view, 1.0f);
            alphaImpl.getClass();
        }
    }

    @Override
    public final void onTransitionStart(RemovableHost transition) {
        throw null;
    }

    @Override
    public final void onTransitionEnd(RemovableHost transition) {
        throw null;
    }
}
