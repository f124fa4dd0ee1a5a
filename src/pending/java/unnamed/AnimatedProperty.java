/*
 * Maps an integer id to one animatable property, so a single Property class can drive view bounds,
 * progress indicator state, a switch thumb, transition alpha or clip bounds. An animator calls set
 * with each frame's value. For the indicator ids, set also recomputes segment angles and colors
 * and then invalidates the owning drawable. The BoundsState ids 0 and 1 share counters on their
 * target, so both must be animated together before the view's bounds change.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The value type and name go to Property; propertyId alone picks which cast and which field get
 * and set use, so an id paired with the wrong target type throws ClassCastException.
 */
public final class AnimatedProperty extends Property {
    public final int propertyId;

    public AnimatedProperty(String str, int i, Class cls) {
        super(cls, str);
        this.propertyId = i;
    }

    @Override
    public final Object get(Object obj) {
        // Ids 0 to 4 cast the target and then return null, so those point-valued bounds properties
        // have no current value to read back.
        switch (this.propertyId) {
            case 0:
                BoundsState boundsState = (BoundsState) obj;
                return null;
            case 1:
                BoundsState boundsState2 = (BoundsState) obj;
                return null;
            case 2:
                View view = (View) obj;
                return null;
            case 3:
                View view2 = (View) obj;
                return null;
            case 4:
                View view3 = (View) obj;
                return null;
            case 5:
                return Float.valueOf(((CircularProgressState) obj).progress);
            case 6:
                return Float.valueOf(((CircularProgressState) obj).rotationFraction);
            case 7:
                return Float.valueOf(((DeterminateDrawable) obj).getProgress());
            case 8:
                return Float.valueOf(((LoopingIndicator) obj).progress);
            case 9:
                return Float.valueOf(((LinearIndicatorState) obj).progress);
            case 10:
                return Float.valueOf(((SwitchCompat) obj).mThumbPosition);
            case 11:
                return Float.valueOf(ViewCompatHelper.impl.getTransitionAlpha((View) obj));
            // Every id outside 0 to 11 lands here and reads the view's clip bounds.
            default:
                return ((View) obj).getClipBounds();
        }
    }

    @Override
    public final void set(Object obj, Object obj2) {
        switch (this.propertyId) {
            case 0:
                BoundsState boundsState = (BoundsState) obj;
                PointF pointF = (PointF) obj2;
                // getClass() throws NullPointerException at once if the target is null, before any
                // field is touched.
                boundsState.getClass();
                boundsState.left = Math.round(pointF.x);
                int round = Math.round(pointF.y);
                boundsState.top = round;
                // Case 0 counts top-left updates in updateCount and case 1 counts bottom-right
                // updates in targetCount. The view's bounds are pushed only when the two counts
                // match.
                int i = boundsState.updateCount + 1;
                boundsState.updateCount = i;
                // Example: case 0 runs first, so updateCount is 1 and targetCount is 0, and
                // nothing is applied. Case 1 then makes targetCount 1, which equals updateCount,
                // so the bounds are applied and both counters return to 0.
                if (boundsState.targetCount == i) {
                    ViewCompatHelper.setBounds(boundsState.view, boundsState.left, round, boundsState.right, boundsState.bottom);
                    boundsState.updateCount = 0;
                    boundsState.targetCount = 0;
                    return;
                }
                return;
            case 1:
                BoundsState boundsState2 = (BoundsState) obj;
                PointF pointF2 = (PointF) obj2;
                boundsState2.getClass();
                boundsState2.right = Math.round(pointF2.x);
                int round2 = Math.round(pointF2.y);
                boundsState2.bottom = round2;
                // Mirrors case 0 from the bottom-right side: here targetCount is incremented and
                // compared against updateCount.
                int i2 = boundsState2.targetCount + 1;
                boundsState2.targetCount = i2;
                if (boundsState2.updateCount == i2) {
                    ViewCompatHelper.setBounds(boundsState2.view, boundsState2.left, boundsState2.top, boundsState2.right, round2);
                    boundsState2.updateCount = 0;
                    boundsState2.targetCount = 0;
                    return;
                }
                return;
            case 2:
                View view = (View) obj;
                PointF pointF3 = (PointF) obj2;
                // Keeps the current left and top and moves only the bottom-right corner to the
                // rounded point.
                ViewCompatHelper.setBounds(view, view.getLeft(), view.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                return;
            case 3:
                View view2 = (View) obj;
                PointF pointF4 = (PointF) obj2;
                // Moves only the top-left corner and keeps the current right and bottom.
                ViewCompatHelper.setBounds(view2, Math.round(pointF4.x), Math.round(pointF4.y), view2.getRight(), view2.getBottom());
                return;
            case 4:
                View view3 = (View) obj;
                PointF pointF5 = (PointF) obj2;
                int round3 = Math.round(pointF5.x);
                int round4 = Math.round(pointF5.y);
                // Translates the view and keeps its size. Example: the point (10.4, 20.6) on a 100
                // by 50 view rounds to 10 and 21, giving bounds 10, 21, 110, 71.
                ViewCompatHelper.setBounds(view3, round3, round4, view3.getWidth() + round3, view3.getHeight() + round4);
                return;
            case 5:
                CircularProgressState circularProgressState = (CircularProgressState) obj;
                Float f = (Float) obj2;
                float floatValue = f.floatValue();
                circularProgressState.progress = floatValue;
                // Scales the progress fraction for the delta tables. Example: progress 0.5 gives
                // elapsedMs 2700.
                int elapsedMs = (int) (floatValue * 5400.0f);
                ArrayList arrayList = (ArrayList) circularProgressState.segments;
                ArcSegment arcSegment = (ArcSegment) arrayList.get(0);
                float f2 = 1520.0f * circularProgressState.progress;
                // The start trails the end by 20 degrees before the interpolated sweeps are added.
                arcSegment.startAngle = -20.0f + f2;
                arcSegment.endAngle = f2;
                // Each of the four table entries adds up to 250 degrees to the end and to the
                // start, driven by the shared interpolator at that entry's offset.
                for (int i4 = 0; i4 < 4; i4++) {
                    ProgressInterpolator interpolator = circularProgressState.interpolator;
                    float mapRange = ProgressMath.mapRange(elapsedMs, CircularProgressState.START_DELTAS[i4], 667);
                    float f3 = arcSegment.endAngle;
                    arcSegment.endAngle = (interpolator.getInterpolation(mapRange) * 250.0f) + f3;
                    float mapRange2 = ProgressMath.mapRange(elapsedMs, CircularProgressState.END_DELTAS[i4], 667);
                    float f4 = arcSegment.startAngle;
                    arcSegment.startAngle = (interpolator.getInterpolation(mapRange2) * 250.0f) + f4;
                }
                float f5 = arcSegment.startAngle;
                float f6 = arcSegment.endAngle;
                // rotationFraction moves the start toward the end: 0 leaves it in place and 1 puts
                // it on the end. Both angles are then divided by 360, so they are stored as
                // fractions of a turn rather than degrees.
                float f7 = (((f6 - f5) * circularProgressState.rotationFraction) + f5) / 360.0f;
                arcSegment.startAngle = f7;
                arcSegment.endAngle = f6 / 360.0f;
                int i3 = 0;
                // Searches the four color windows for the first one whose mapped value lies in 0
                // to 1. If no window matches, the segment keeps its previous color.
                while (i3 < 4) {
                    float mapRange3 = ProgressMath.mapRange(elapsedMs, CircularProgressState.COLOR_DELTAS[i3], 333);
                    if (!(mapRange3 >= 0.0f) || !(mapRange3 <= 1.0f)) {
                        i3++;
                        continue;
                    }
                    int[] iArr = circularProgressState.spec.colors;
                    // Both indices wrap around the palette. Example: with 3 colors, colorOffset 2
                    // and window 1, the start color is index 0 and the end color is index 1.
                    int length = (i3 + circularProgressState.colorOffset) % iArr.length;
                    int length2 = (length + 1) % iArr.length;
                    int startColor = iArr[length];
                    int endColor = iArr[length2];
                    float interpolation = circularProgressState.interpolator.getInterpolation(mapRange3);
                    ArcSegment arcSegment2 = (ArcSegment) arrayList.get(0);
                    // Blend the two neighbouring colors in linear (gamma 2.2) space
                    float startAlpha = ((startColor >> 24) & 0xff) / 255.0f;
                    float pow = (float) Math.pow(((startColor >> 16) & 0xff) / 255.0f, 2.2d);
                    float pow2 = (float) Math.pow(((startColor >> 8) & 0xff) / 255.0f, 2.2d);
                    float pow3 = (float) Math.pow((startColor & 0xff) / 255.0f, 2.2d);
                    float endRed = (float) Math.pow(((endColor >> 16) & 0xff) / 255.0f, 2.2d);
                    float endGreen = (float) Math.pow(((endColor >> 8) & 0xff) / 255.0f, 2.2d);
                    float endBlue = (float) Math.pow((endColor & 0xff) / 255.0f, 2.2d);
                    float alpha = MathHelper.lerp(((endColor >> 24) & 0xff) / 255.0f, startAlpha, interpolation, startAlpha);
                    float red = MathHelper.lerp(endRed, pow, interpolation, pow);
                    float green = MathHelper.lerp(endGreen, pow2, interpolation, pow2);
                    float blue = MathHelper.lerp(endBlue, pow3, interpolation, pow3);
                    // 0.4545... is 1/2.2; raising to it undoes the 2.2 power, returning the
                    // blended channels to gamma space before they are scaled to 0 to 255.
                    float pow6 = (float) Math.pow(red, 0.45454545454545453d) * 255.0f;
                    float pow7 = (float) Math.pow(green, 0.45454545454545453d) * 255.0f;
                    float pow8 = (float) Math.pow(blue, 0.45454545454545453d) * 255.0f;
                    // Packs the rounded channels as ARGB, with alpha in the top byte and blue in
                    // the low byte added on the next line.
                    int argb = Math.round(alpha * 255.0f) << 24 | Math.round(pow6) << 16 | Math.round(pow7) << 8;
                    arcSegment2.color = Integer.valueOf(Math.round(pow8) | argb);
                    // Only the first matching window sets the color, so overlapping windows never
                    // blend twice in one frame.
                    break;
                }
                ((IndeterminateProgressDrawable) circularProgressState.drawable).invalidateSelf();
                return;
            case 6:
                CircularProgressState circularProgressState2 = (CircularProgressState) obj;
                Float f9 = (Float) obj2;
                // Only stores the value, with no redraw. It takes effect the next time id 5
                // recomputes the arc.
                circularProgressState2.rotationFraction = f9.floatValue();
                return;
            case 7:
                DeterminateDrawable determinateDrawable = (DeterminateDrawable) obj;
                float floatValue2 = ((Float) obj2).floatValue();
                // Redraws only when the value actually changes, so repeated equal frames cost
                // nothing.
                if (determinateDrawable.progress != floatValue2) {
                    determinateDrawable.progress = floatValue2;
                    determinateDrawable.invalidateSelf();
                    return;
                }
                return;
            case 8:
                LoopingIndicator loopingIndicator = (LoopingIndicator) obj;
                Float f10 = (Float) obj2;
                float floatValue3 = f10.floatValue();
                loopingIndicator.progress = floatValue3;
                // Example: progress 0.5 gives elapsedMs 166 after the int cast truncates 166.5.
                int elapsedMs2 = (int) (floatValue3 * 333.0f);
                ArrayList arrayList2 = (ArrayList) loopingIndicator.segments;
                ((ArcSegment) arrayList2.get(0)).startAngle = 0.0f;
                float mapRange4 = ProgressMath.mapRange(elapsedMs2, 0, 667);
                ArcSegment arcSegment3 = (ArcSegment) arrayList2.get(1);
                ((ArcSegment) arrayList2.get(0)).endAngle = arcSegment3.startAngle = loopingIndicator.interpolator.getInterpolation(mapRange4);
                // The second boundary is read from the same interpolator at a fixed offset past
                // the first, so segment 1 spans the gap between the two interpolated points.
                float interpolation2 = loopingIndicator.interpolator.getInterpolation(mapRange4 + 0.49925038f);
                ((ArcSegment) arrayList2.get(2)).startAngle = interpolation2;
                ((ArcSegment) arrayList2.get(1)).endAngle = interpolation2;
                ((ArcSegment) arrayList2.get(2)).endAngle = 1.0f;
                // A pending color change shifts colors one segment along (2 takes 1's color, 1
                // takes 0's) and gives segment 0 the palette color at colorIndex. Clearing the
                // flag makes the shift happen once per request.
                if (loopingIndicator.colorChangePending && ((ArcSegment) arrayList2.get(1)).endAngle < 1.0f) {
                    ((ArcSegment) arrayList2.get(2)).color = ((ArcSegment) arrayList2.get(1)).color;
                    ((ArcSegment) arrayList2.get(1)).color = ((ArcSegment) arrayList2.get(0)).color;
                    ((ArcSegment) arrayList2.get(0)).color = loopingIndicator.spec.colors[loopingIndicator.colorIndex];
                    loopingIndicator.colorChangePending = false;
                }
                ((IndeterminateProgressDrawable) loopingIndicator.drawable).invalidateSelf();
                return;
            case 9:
                LinearIndicatorState linearIndicatorState = (LinearIndicatorState) obj;
                Float f11 = (Float) obj2;
                float floatValue4 = f11.floatValue();
                linearIndicatorState.progress = floatValue4;
                // Example: progress 0.25 gives elapsedMs 450.
                int elapsedMs3 = (int) (floatValue4 * 1800.0f);
                for (int i5 = 0; i5 < linearIndicatorState.segments.size(); i5++) {
                    ArcSegment arcSegment4 = (ArcSegment) linearIndicatorState.segments.get(i5);
                    int[] iArr2 = LinearIndicatorState.SEGMENT_STARTS;
                    // Segment i reads table entries 2i for its start and 2i+1 for its end. For
                    // example, segment 1 uses entries 2 and 3, so each table needs twice as many
                    // entries as there are segments.
                    int i6 = i5 * 2;
                    // Clamping keeps each end within 0 to 1 even when an interpolator overshoots.
                    arcSegment4.startAngle = JsonParser.clamp(linearIndicatorState.interpolators[i6].getInterpolation(ProgressMath.mapRange(elapsedMs3, iArr2[i6], LinearIndicatorState.SEGMENT_DURATIONS[i6])), 0.0f, 1.0f);
                    int i7 = i6 + 1;
                    arcSegment4.endAngle = JsonParser.clamp(linearIndicatorState.interpolators[i7].getInterpolation(ProgressMath.mapRange(elapsedMs3, iArr2[i7], LinearIndicatorState.SEGMENT_DURATIONS[i7])), 0.0f, 1.0f);
                }
                // A pending change paints every segment the single palette color at colorIndex,
                // unlike id 8, which shifts colors from segment to segment.
                if (linearIndicatorState.colorChangePending) {
                    Iterator it = linearIndicatorState.segments.iterator();
                    while (it.hasNext()) {
                        ((ArcSegment) it.next()).color = linearIndicatorState.spec.colors[linearIndicatorState.colorIndex];
                    }
                    linearIndicatorState.colorChangePending = false;
                }
                ((IndeterminateProgressDrawable) linearIndicatorState.drawable).invalidateSelf();
                return;
            case 10:
                ((SwitchCompat) obj).setThumbPosition(((Float) obj2).floatValue());
                return;
            case 11:
                View view4 = (View) obj;
                float floatValue5 = ((Float) obj2).floatValue();
                // Goes through the shared helper implementation so that get at id 11 and this
                // setter use the same path.
                ViewCompatHelper.impl.setTransitionAlpha(view4, floatValue5);
                return;
            default:
                ((View) obj).setClipBounds((Rect) obj2);
                return;
        }
    }
}
