/*
 * Animator listener whose reaction is picked by an integer kind set at construction and applied to
 * a shared AnimatedButtonGroup. On cancel, kind 0 animates the group's scaled view back to scale
 * 1, and kind 1 clears the listeners of the group's current animator and re-enables the group's
 * controls and both buttons. On start, kind 2 disables the controls and both buttons, and kinds
 * outside 0 to 3 disable only the primary button. On end, only kind 3 acts, re-enabling the
 * primary button, and repeat events are ignored for every kind.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

public final class AnimatorCallback2
implements Animator.AnimatorListener {
    /**
     * Fixed per instance and switched on by each callback, so one class serves several animations
     * with different side effects.
     */
    public final int kind;
    public final AnimatedButtonGroup controller;

    public AnimatorCallback2(AnimatedButtonGroup controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    private final void noOpCancelKind2(Animator animator) {}

    private final void noOpCancelKind3(Animator animator) {}

    private final void noOpEndKind0(Animator animator) {}

    private final void noOpEndKind1(Animator animator) {}

    private final void noOpEndKind2(Animator animator) {}

    private final void noOpRepeatKind0(Animator animator) {}

    private final void noOpRepeatKind1(Animator animator) {}

    private final void noOpRepeatKind2(Animator animator) {}

    private final void noOpRepeatKind3(Animator animator) {}

    private final void noOpStartKind0(Animator animator) {}

    private final void noOpStartKind1(Animator animator) {}

    private final void noOpStartKind3(Animator animator) {}

    private final void noOpCancelOther(Animator animator) {}

    private final void noOpEndOther(Animator animator) {}

    private final void noOpRepeatOther(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {
        AnimatedButtonGroup controller = this.controller;
        switch (kind) {
            case 0:
                {
                    // scale the view back to its normal size
                    AnimatorSet set = new AnimatorSet();
                    // Both animators run from the view's scale as read at this moment to 1, so a
                    // cancel partway through returns the view from wherever it stopped.
                    set.playTogether(ObjectAnimator.ofFloat(AnimatedButtonGroup.getScaledView(controller), "scaleY", new float[]{AnimatedButtonGroup.getScaledView(controller).getScaleY(), 1.0F}),
                            ObjectAnimator.ofFloat(AnimatedButtonGroup.getScaledView(controller), "scaleX", new float[]{AnimatedButtonGroup.getScaledView(controller).getScaleX(), 1.0F}));
                    set.setInterpolator(new DecelerateInterpolator());
                    // The duration grows with the distance left to travel: a scaleX of 1.2 gives
                    // 0.2 * 1000 / 0.5, about 400 ms, and a scaleX of exactly 1 gives 0.
                    set.setDuration((long) ((AnimatedButtonGroup.getScaledView(controller).getScaleX() - 1) * 1000 / 0.5));
                    set.start();
                    return;
                }
            case 1:
                {
                    Animator running = controller.animator;
                    if (running != null) {
                        running.removeAllListeners();
                    }
                    // Undoes what kind 2 does on start, restoring the flag and both buttons
                    // together so that they stay consistent with each other.
                    controller.controlsEnabled = true;
                    AnimatedButtonGroup.getPrimaryButton(controller).setEnabled(true);
                    AnimatedButtonGroup.getSecondaryButton(controller).setEnabled(true);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                AnimatedButtonGroup.getPrimaryButton(controller).setEnabled(true);
                break;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
            case 1:
                break;
            case 2:
                {
                    AnimatedButtonGroup controller = this.controller;
                    controller.controlsEnabled = false;
                    AnimatedButtonGroup.getSecondaryButton(controller).setEnabled(false);
                    AnimatedButtonGroup.getPrimaryButton(controller).setEnabled(false);
                    break;
                }
            // There is no break here, so this branch falls into case 3's return. Kinds outside 0
            // to 3 disable the primary button, while kind 3 leaves it untouched on start.
            default:
                AnimatedButtonGroup.getPrimaryButton(this.controller).setEnabled(false);
            case 3:
                return;
        }
    }
}
