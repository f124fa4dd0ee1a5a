/*
 * Immutable border description that pairs a float width with a solid-colour brush, and gives it
 * value equality, hashing and a readable toString.
 */
package unnamed;

public final class BorderStroke {
    public final float width;
    public final SolidColorBrush brush;

    public BorderStroke(float width, SolidColorBrush brush) {
        this.width = width;
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderStroke)) {
            return false;
        }
        BorderStroke borderStroke = (BorderStroke)obj;
        // The width is compared through ZeroFlowHolder.areEqual rather than ==, and only then is
        // the brush compared through its own equals.
        if (!ZeroFlowHolder.areEqual(this.width, borderStroke.width)) {
            return false;
        }
        if (!this.brush.equals(borderStroke.brush)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the brush by its color field only, then adds 31 times the width's float hash.
        return ColorValues.hash(this.brush.color) + Float.hashCode(this.width) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BorderStroke(width=");
        // The width is printed through ZeroFlowHolder.format instead of as a raw float.
        sb.append(ZeroFlowHolder.format(this.width));
        sb.append(", brush=");
        sb.append(this.brush);
        sb.append(')');
        return sb.toString();
    }
}
