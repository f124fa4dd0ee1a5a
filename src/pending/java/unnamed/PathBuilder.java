/*
 * Records a path in two lists: segments, which draw replays onto an android Path through a matrix,
 * and commands, which hold each line with its heading and insert a connecting arc first when the
 * heading turns by at most half a turn. lineTo adds to both lists and moves the current point, and
 * reset clears both lists and restarts at (0, start). Use the no-argument constructor before
 * calling any method.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
    public Object segments;
    public float heading;
    public float headingOffset;
    public float lastX;
    public float lastY;
    public float scale;
    public Object commands;

    public PathBuilder() {
        this.segments = new ArrayList();
        this.commands = new ArrayList();
        reset(0.0f, 270.0f, 0.0f);
    }

    // Leaves the segment and command lists unset.
    public PathBuilder(int i) {
    }

    public final void turnTo(float angle) {
        float currentHeading = this.heading;
        if (currentHeading == angle) {
            return;
        }
        // Adding 360 before the modulo keeps the sweep non-negative: turning from 350 to 10 gives
        // (10 - 350 + 360) % 360 = 20.
        float sweep = (angle - currentHeading + 360.0f) % 360.0f;
        // Sweeps wider than half a turn get no connecting arc.
        if (sweep > 180.0f) {
            return;
        }
        float x = this.lastX;
        float y = this.lastY;
        i32 arc = new i32(x, y, x, y);
        arc.f = this.heading;
        arc.g = sweep;
        ((ArrayList) this.commands).add(new g32(arc));
        // The heading moves only when an arc was added; a skipped wide turn leaves the old
        // heading.
        this.heading = angle;
    }

    public final void draw(Matrix matrix, Path path) {
        ArrayList segments = (ArrayList) this.segments;
        int size = segments.size();
        for (int i = 0; i < size; i++) {
            ((k32) segments.get(i)).a(matrix, path);
        }
    }

    public final void lineTo(float x, float y) {
        j32 line = new j32();
        line.b = x;
        line.c = y;
        ((ArrayList) this.segments).add(line);
        h32 lineCommand = new h32(line, this.lastX, this.lastY);
        float startAngle = lineCommand.b() + 270.0f;
        float endAngle = lineCommand.b() + 270.0f;
        turnTo(startAngle);
        ((ArrayList) this.commands).add(lineCommand);
        this.heading = endAngle;
        this.lastX = x;
        this.lastY = y;
    }

    public final void reset(float start, float startHeading, float sweep) {
        this.scale = start;
        this.lastX = 0.0f;
        this.lastY = start;
        this.heading = startHeading;
        // With the default heading 270 and sweep 0, headingOffset stays 270.
        this.headingOffset = (startHeading + sweep) % 360.0f;
        ((ArrayList) this.segments).clear();
        ((ArrayList) this.commands).clear();
    }
}
