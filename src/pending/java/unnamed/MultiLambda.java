/*
 * Kotlin one-argument lambda whose kind picks one of three behaviours that share the fields state,
 * callback and value. Kind 0 draws a path over content, kind 1 steps a scroll toward a target, and
 * any other kind advances a one-dimensional animation by a frame. The three-argument constructor
 * always sets kind 2, while the four-argument one takes kind explicitly. Each case casts the
 * argument and fields to the types it expects, so a kind paired with mismatched fields throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MultiLambda extends Lambda implements Function1 {
    public final Object state;
    public final int kind;
    public final Object callback;
    public final float value;

    public MultiLambda(AnimationState2 animationState, float value, Function1 callback) {
        super(1);
        this.kind = 2;
        this.state = animationState;
        this.value = value;
        this.callback = callback;
    }

    public MultiLambda(float value, Object state, Object callback, int kind) {
        super(1);
        this.kind = kind;
        this.value = value;
        this.state = state;
        this.callback = callback;
    }

    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                // Draws the content, then the path shifted by value and rotated by 45 degrees
                Closeable scope = (Closeable) arg;
                scope.drawContent();
                float offset = this.value;
                Brush brush = (Brush) this.state;
                Path2 path = (Path2) this.callback;
                CallbackWrapper drawContext = scope.drawScope.drawContext;
                long size = drawContext.getSize();
                drawContext.getCanvas().save();
                // The canvas is saved before the transform, and the finally block calls
                // resetTimeout with the size read beforehand even if drawPath throws.
                try {
                    ProviderHolder transform = (ProviderHolder) drawContext.transform;
                    transform.translateBy(offset, 0.0F);
                    transform.rotateBy(45.0F, 0L);
                    StringConcat.drawPath(scope, brush, path);
                } finally {
                    BrushKt.resetTimeout(drawContext, size);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Scrolls by the change toward the bounded target and stops once scrolling falls short
                TransitionState transition = (TransitionState) arg;
                float target = this.value;
                float bounded = 0.0F;
                // A positive target passes the current value and the target to e.d, and a negative
                // one passes them to e.a; a target of exactly 0 leaves bounded at 0.
                if (target > 0.0F) {
                    bounded = kotlin.ranges.e.d(((Number) transition.currentValue.getValue()).floatValue(), target);
                } else if (target < 0.0F) {
                    bounded = kotlin.ranges.e.a(((Number) transition.currentValue.getValue()).floatValue(), target);
                }
                FloatHolder consumed = (FloatHolder) this.state;
                // delta is the part not yet consumed; for example, bounded 30 with 20 consumed
                // gives 10, and the transition finishes if scrollBy returns anything other than 10
                // or bounded differs from the current value.
                float delta = bounded - consumed.value;
                if (delta != ((ScrollScope) this.callback).scrollBy(delta) || bounded != ((Number) transition.currentValue.getValue()).floatValue()) {
                    transition.finish();
                }
                // consumed grows by the requested delta even when scrollBy used less, so the next
                // call measures from the bounded position.
                consumed.value += delta;
                return Unit.INSTANCE;
            }
            default: {
                // Advances the animation to the frame time and reports the change of value
                long frameTimeNanos = ((Number) arg).longValue();
                AnimationState2 animation = (AnimationState2) this.state;
                // Long.MIN_VALUE marks an animation with no frame yet, so its first frame becomes
                // the start and gives zero elapsed time.
                if (animation.startTimeNanos == Long.MIN_VALUE) {
                    animation.startTimeNanos = frameTimeNanos;
                }
                float startValue = animation.value;
                Vector1D start = new Vector1D(startValue);
                float durationScale = this.value;
                Vector1D zero = AnimationState2.zeroVector;
                long playTimeNanos;
                // A scale of 0 jumps straight to the engine's full duration instead of dividing by
                // zero.
                if (durationScale == 0.0F) {
                    Vector1D initial = new Vector1D(startValue);
                    Vector1D initialVelocity = animation.velocity;
                    playTimeNanos = animation.engine.getDurationNanos(initial, zero, initialVelocity);
                } else {
                    // Otherwise elapsed time is divided by the scale; 16000000 ns elapsed at scale
                    // 2 gives 8000000 ns of play time.
                    playTimeNanos = MathUtil.roundToLong((frameTimeNanos - animation.startTimeNanos) / durationScale);
                }
                Vector1D velocity = animation.velocity;
                float newValue = ((Vector1D) animation.engine.getValueFromNanos(playTimeNanos, start, zero, velocity)).value;
                Vector1D previousVelocity = animation.velocity;
                animation.velocity = (Vector1D) animation.engine.getVelocityFromNanos(playTimeNanos, start, zero, previousVelocity);
                // The start moves to this frame, so each call measures only the time since the
                // previous frame, starting from the new value and velocity.
                animation.startTimeNanos = frameTimeNanos;
                // The delta is old value minus new value, so the callback receives a positive
                // number while the value is falling.
                float delta = animation.value - newValue;
                animation.value = newValue;
                Float boxedDelta = delta;
                ((Function1) this.callback).invoke(boxedDelta);
                return Unit.INSTANCE;
            }
        }
    }
}
