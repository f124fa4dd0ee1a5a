/*
 * Singleton Callable that returns a new, empty HashSet on every call, so callers never share a
 * set.
 */
package unnamed;

import java.util.HashSet;
import java.util.concurrent.Callable;

public enum EmptySetFactory implements Callable {
    INSTANCE;

    @Override
    public final Object call() {
        return new HashSet();
    }
}
