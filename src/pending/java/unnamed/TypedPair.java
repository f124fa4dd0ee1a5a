/*
 * Pairs a value with a TM0 object in two final fields.
 */
package unnamed;

public final class TypedPair {
    public final TM0 typeHolder;
    public final Object value;

    public TypedPair(TM0 typeHolder, Object value) {
        this.typeHolder = typeHolder;
        this.value = value;
    }
}
