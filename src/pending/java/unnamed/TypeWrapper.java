/*
 * Wraps a type provider by passing it to the base wrapper unchanged.
 */
package unnamed;

public final class TypeWrapper extends ProviderWrapperBase {
    public TypeWrapper(TypeProvider provider) {
        super(provider);
    }
}
