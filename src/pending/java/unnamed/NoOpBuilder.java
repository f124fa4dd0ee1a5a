/*
 * A shared Builder that ignores every setting. withCount and withTag return this same instance,
 * flush does nothing, and getDefault always returns Shape.EMPTY.
 */
package unnamed;

public final class NoOpBuilder implements Builder {
    public static final NoOpBuilder INSTANCE = new NoOpBuilder();

    @Override
    public final Result getDefault() {
        return Shape.EMPTY;
    }

    @Override
    public final String toString() {
        return NoOpBuilder.class.getSimpleName();
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Builder withCount(Integer count) {
        return this;
    }

    @Override
    public final Builder withTag(String key, String value) {
        return this;
    }
}
