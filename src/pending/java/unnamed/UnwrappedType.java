/*
 * A KotlinType that is already unwrapped, so unwrap returns the same object. Subclasses must
 * supply copies that differ in nullability, in attributes, or after refinement by a TypeRefiner.
 */
package unnamed;

public abstract class UnwrappedType extends KotlinType {
    @Override
    public final UnwrappedType unwrap() {
        return this;
    }

    public abstract UnwrappedType withNullability(boolean z);

    public abstract UnwrappedType withAttributes(TypeAttributes attributes);

    public abstract UnwrappedType refined(TypeRefiner refiner);
}
