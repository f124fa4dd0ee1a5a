/*
 * Draws a slider track into the draw scope passed to invoke: an inactive line between two points
 * inset by trackInset from each end, then an active line between two fractions of that span, then
 * the tick marks. Every point takes its second coordinate from drawScope.Y(). In right-to-left
 * layouts the start and end points swap, so fractions are measured from the right end. The ticks
 * are grouped by whether they lie outside the active range, and each group is drawn in one call
 * with a single colour. All four colours are read from MutableState on each call, so every draw
 * uses the current values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

public final class SliderTrackDrawer extends Lambda implements Function1 {
    public final float trackInset;
    public final MutableState inactiveTrackColor;
    public final float trackStrokeWidth;
    public final float activeEndFraction;
    public final float activeStartFraction;
    public final MutableState activeTrackColor;
    public final List tickFractions;
    public final MutableState inactiveTickColor;
    public final MutableState activeTickColor;

    public SliderTrackDrawer(float trackInset, MutableState inactiveTrackColor, float trackStrokeWidth, float activeEndFraction, float activeStartFraction, MutableState activeTrackColor, List tickFractions, MutableState inactiveTickColor, MutableState activeTickColor) {
        super(1);
        this.trackInset = trackInset;
        this.inactiveTrackColor = inactiveTrackColor;
        this.trackStrokeWidth = trackStrokeWidth;
        this.activeEndFraction = activeEndFraction;
        this.activeStartFraction = activeStartFraction;
        this.activeTrackColor = activeTrackColor;
        this.tickFractions = tickFractions;
        this.inactiveTickColor = inactiveTickColor;
        this.activeTickColor = activeTickColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        C80 drawScope = (C80) obj;
        boolean isRtl = drawScope.getLayoutDirection() == ZT0.Rtl;
        long trackLeft = Vf.g(this.trackInset, Offset.f(drawScope.Y()));
        long trackRight = Vf.g(z52.d(drawScope.c()) - this.trackInset, Offset.f(drawScope.Y()));
        long trackStart = isRtl ? trackRight : trackLeft;
        long trackEnd = isRtl ? trackLeft : trackRight;
        mL.k(drawScope, ((PI) this.inactiveTrackColor.getValue()).a, trackStart, trackEnd, this.trackStrokeWidth, 1, 480);
        // Interpolates along the track from its start point: with start 10, end 110 and a fraction
        // of 0.25, the point is 100 * 0.25 + 10 = 35; in right-to-left layout, start 110 and end
        // 10 give -100 * 0.25 + 110 = 85.
        long activeEnd = Vf.g((Offset.e(trackEnd) - Offset.e(trackStart)) * this.activeEndFraction + Offset.e(trackStart), Offset.f(drawScope.Y()));
        long activeStart = Vf.g((Offset.e(trackEnd) - Offset.e(trackStart)) * this.activeStartFraction + Offset.e(trackStart), Offset.f(drawScope.Y()));
        mL.k(drawScope, ((PI) this.activeTrackColor.getValue()).a, activeStart, activeEnd, this.trackStrokeWidth, 1, 480);
        // Group the ticks by whether they lie outside the active range.
        LinkedHashMap ticksByOutside = new LinkedHashMap();
        for (Object tick : this.tickFractions) {
            float fraction = ((Number) tick).floatValue();
            // Both bounds count as inside: a tick exactly at either active fraction takes the
            // active tick colour.
            Boolean outside = fraction > this.activeEndFraction || fraction < this.activeStartFraction;
            Object group = ticksByOutside.get(outside);
            if (group == null) {
                group = new ArrayList();
                ticksByOutside.put(outside, group);
            }
            ((List) group).add(tick);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ticksByOutside.entrySet()) {
            boolean outside = (Boolean) entry.getKey();
            List fractions = (List) entry.getValue();
            ArrayList points = new ArrayList(fractions.size());
            int size = fractions.size();
            for (int i = 0; i < size; i++) {
                long point = Vf.g(Offset.e(Vf.J(trackStart, trackEnd, ((Number) fractions.get(i)).floatValue())), Offset.f(drawScope.Y()));
                points.add(new Offset(point));
            }
            // Outside ticks use the inactive tick colour and inside ticks the active one.
            drawScope.E(points, ((PI) (outside ? this.inactiveTickColor : this.activeTickColor).getValue()).a, this.trackStrokeWidth, 1, 1.0f, null, 3);
        }
        return Unit.a;
    }
}
