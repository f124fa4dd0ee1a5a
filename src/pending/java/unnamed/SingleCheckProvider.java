/*
 * Memoizes the first result of a DelegateProvider. The of method wraps the delegate once, and get
 * calls it at most once, caches the result in a volatile field and then drops the delegate.
 */
package unnamed;

public final class SingleCheckProvider implements ValueProvider {
    /**
     * A private sentinel object, so even a null result counts as initialized and is cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile DelegateProvider delegate;
    public volatile Object instance;

    public static ValueProvider of(DelegateProvider delegate) {
        // An argument that is already a SingleCheckProvider is returned as is, so wrapping twice
        // adds no layer.
        if ((Object) delegate instanceof SingleCheckProvider) {
            return delegate;
        }
        SingleCheckProvider singleCheckProvider = new SingleCheckProvider();
        singleCheckProvider.instance = UNINITIALIZED;
        singleCheckProvider.delegate = delegate;
        return singleCheckProvider;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        // Double-checked lazy initialization
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    // The lock is reentrant, so a delegate that calls get on the same thread may
                    // already have stored a value; a different value there means a cycle.
                    Object current = this.instance;
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
