/*
 * Exposes one insets type, identified by a bit-mask id, as observable state for layout. applyInto
 * copies the insets and visibility for that id from a WindowInsetsCompat into two mutable state
 * holders. The four edge getters read the stored insets and ignore density and layout direction.
 * Equality and hashing use only the id, so two instances with the same id but different names are
 * equal.
 */
package unnamed;

public final class PaddingInsets implements WindowInsets {
    public final int id;
    public final String name;

    /**
     * Holds Insets.NONE until applyInto first updates it.
     */
    public final MutableValue insetsState;
    public final MutableValue enabledState;

    public PaddingInsets(int id, String name) {
        this.id = id;
        this.name = name;
        Insets none = Insets.NONE;
        StatePolicy policy = StatePolicy.DEFAULT;
        insetsState = StateFactory.mutableStateOf(none, policy);
        enabledState = StateFactory.mutableStateOf(Boolean.TRUE, policy);
    }

    public final Insets getCurrentInsets() {
        return (Insets) insetsState.getValue();
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return getCurrentInsets().left;
    }

    @Override
    public final int getTop(Density density) {
        return getCurrentInsets().top;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return getCurrentInsets().right;
    }

    @Override
    public final int getBottom(Density density) {
        return getCurrentInsets().bottom;
    }

    public final void applyInto(WindowInsetsCompat instance, int type) {
        int id = this.id;
        // A type of 0 updates unconditionally; otherwise the update happens only when the mask
        // shares a bit with id. For example, id 2 matches type 3 but not type 4.
        if (type == 0 || (type & id) != 0) {
            Insets insets = instance.impl.getInsets(id);
            insetsState.setValue(insets);
            Boolean visible = instance.impl.isVisible(id);
            enabledState.setValue(visible);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaddingInsets)) {
            return false;
        }
        return this.id == ((PaddingInsets) o).id;
    }

    @Override
    public final int hashCode() {
        return id;
    }

    @Override
    public final String toString() {
        // Formats as name(left, top, right, bottom), reading the current state for each value.
        return StringBuilderUtils.appendAndBuild(new StringBuilder().append(name).append('(').append(getCurrentInsets().left)
                .append(", ").append(getCurrentInsets().top).append(", ").append(getCurrentInsets().right).append(", "),
                getCurrentInsets().bottom, ')');
    }
}
