/*
 * Supplies an object chosen by kind. For kind 0 the source is a Class, instantiated through its
 * public no-argument constructor, with any failure wrapped in IllegalStateException. Kind 1
 * returns the source as a DefaultMediaSourceFactory, and other kinds return the delegate of a
 * ProviderHost source.
 */
package unnamed;

public final class ProviderAdapter implements Supplier {
    public final int kind;
    public final Object source;

    public ProviderAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                Class<?> factoryClass = (Class<?>) source;
                try {
                    return (SourceFactory) factoryClass.getConstructor().newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            case 1: {
                return (DefaultMediaSourceFactory) source;
            }
            default: {
                return ((ProviderHost) source).delegate;
            }
        }
    }
}
