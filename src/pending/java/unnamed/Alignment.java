/*
 * Derives a single long from two timestamps and a layout direction.
 */
package unnamed;

public interface Alignment {
    long selectTimestamp(long timestampA, long timestampB, LayoutDirection direction);
}
