/*
 * Turns a raw slider value into an accepted one. It clamps the value to the range and, when steps
 * is positive, snaps it to the nearest of steps plus two evenly spaced ticks. The callbacks run
 * only if the result differs from the current value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SliderSnapAction extends Lambda implements Function1 {
    public final ValueRange range;
    public final int steps;
    public final float currentValue;
    public final Function1 onValueChange;
    public final Function0 onValueChangeFinished;

    public SliderSnapAction(ValueRange range, int steps, float currentValue, Function1 onValueChange, Function0 onValueChangeFinished) {
        super(1);
        this.range = range;
        this.steps = steps;
        this.currentValue = currentValue;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        ValueRange range = this.range;
        float start = range.start;
        float end = range.end;
        // Kotlin's coerceIn rejects an empty range, so this throws IllegalArgumentException when
        // start exceeds end.
        float value = kotlin.ranges.RangesKt.coerceIn(floatValue, start, end);
        int steps = this.steps;
        if (steps > 0) {
            int intervals = steps + 1;
            // False only when steps + 1 overflows, as for Integer.MAX_VALUE; the clamped value is
            // then used unsnapped.
            if (intervals >= 0) {
                float closest = value;
                float minDistance = Float.MAX_VALUE;
                int tick = 0;
                // Snap to the nearest tick between start and end
                while (true) {
                    float candidate = MathUtils.lerp(start, end, (float) tick / intervals);
                    float distance = candidate - value;
                    // Example: range 0 to 10 with 1 step gives ticks 0, 5 and 10. Value 7 snaps to
                    // 5, and 7.5 ties between 5 and 10 and takes the later tick 10 because of <=.
                    if (Math.abs(distance) <= minDistance) {
                        minDistance = Math.abs(distance);
                        closest = candidate;
                    }
                    if (tick == intervals) {
                        value = closest;
                        break;
                    }
                    tick++;
                }
            }
        }
        // Exact float comparison; the returned flag tells the caller whether any callback ran.
        boolean changed = !(value == this.currentValue);
        if (changed) {
            this.onValueChange.invoke(Float.valueOf(value));
            Function0 finished = this.onValueChangeFinished;
            if (finished != null) {
                finished.invoke();
            }
        }
        return Boolean.valueOf(changed);
    }
}
