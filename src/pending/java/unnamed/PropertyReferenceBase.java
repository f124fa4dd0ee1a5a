/*
 * A base for read-only property references. Invoking one reads the property through get. The
 * reflected description comes from ReflectionSupport's factory, and getGetter asks that reflected
 * object for its getter.
 */
package unnamed;

public abstract class PropertyReferenceBase extends PropertyRef implements ReadableProperty {
    public PropertyReferenceBase() {
    }

    public PropertyReferenceBase(Object receiver, Class ownerClass, String name, String signature, int flags) {
        super(receiver, ownerClass, name, signature, flags);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return ReflectionSupport.factory.describeProperty(this);
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final PropertyGetter getGetter() {
        return ((ReadableProperty) getReflected()).getGetter();
    }
}
