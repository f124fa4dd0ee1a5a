/*
 * Shrinks a view as back-gesture progress changes and animates it back. applyBackProgress maps
 * progress through the inherited interpolator, turns two dimension resources into scale fractions
 * of the view's size, and scales the view toward its bottom edge while rescaling each child
 * vertically. createResetAnimator returns an unstarted AnimatorSet that brings the view's scale,
 * and its children's Y scale, back to 1.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import kz.zenleria.arbuzkz.R;

public final class TranslationHost extends c71 {
    /**
     * Pixel distances; dividing by the view's size turns them into scale fractions, so 20 px on a
     * 400 px wide view gives 0.05.
     */
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public TranslationHost(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final AnimatorSet createResetAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.b;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_Y, 1.0f));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), (Property<View, Float>) View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setInterpolator(new bk0(1));
        return animatorSet;
    }

    public final void applyBackProgress(float progress) {
        float interpolation = this.a.getInterpolation(progress);
        View view = this.b;
        float width = view.getWidth();
        float height = view.getHeight();
        // A view with zero size is skipped, so the divisions below never divide by zero.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        float maxScaleX = this.maxScaleXDistance / width;
        float maxScaleY = this.maxScaleYDistance / height;
        float scaleXDelta = Xc.a(0.0f, maxScaleX, interpolation);
        float scaleYDelta = Xc.a(0.0f, maxScaleY, interpolation);
        float scaleX = 1.0f - scaleXDelta;
        float scaleY = 1.0f - scaleYDelta;
        view.setScaleX(scaleX);
        // With the pivot at the bottom edge, the bottom stays put while the top moves down.
        view.setPivotY(height);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // Each child pivots on the parent's top edge, and its Y scale of scaleX / scaleY
                // makes its net vertical scale equal scaleX, so children shrink evenly: scaleX
                // 0.95 with scaleY 0.9 gives about 1.056.
                childAt.setPivotY(-childAt.getTop());
                childAt.setScaleY(scaleY != 0.0f ? scaleX / scaleY : 1.0f);
            }
        }
    }
}
