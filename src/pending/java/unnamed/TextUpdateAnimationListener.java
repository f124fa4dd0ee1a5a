/*
 * When an animation ends, shows shownValue in the counter's text view. If that differs from
 * targetValue, it calls CounterView.animateChange from shown to target. When the two values are
 * equal, no further animation is started.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.TextView;

public final class TextUpdateAnimationListener extends SimpleAnimationListener {
    public final CounterView counter;
    public final int shownValue;
    public final int targetValue;

    public TextUpdateAnimationListener(CounterView counter, int shownValue, int targetValue) {
        this.counter = counter;
        this.shownValue = shownValue;
        this.targetValue = targetValue;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        TextView view = this.counter.getTextView();
        view.setText(String.valueOf(this.shownValue));
        int shown = this.shownValue;
        int target = this.targetValue;
        if (shown != target) {
            CounterView.animateChange(this.counter, shown, target);
        }
    }
}
