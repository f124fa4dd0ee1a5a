/*
 * An immutable value that holds a SpanKey together with an offset and a length, both longs.
 */
package unnamed;

public final class Span {
    public final SpanKey key;
    public final long offset;
    public final long length;

    public Span(SpanKey key, long offset, long length) {
        this.key = key;
        this.offset = offset;
        this.length = length;
    }
}
