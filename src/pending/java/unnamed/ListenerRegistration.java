/*
 * Pairs a key with an Executor. Equality and hash use only the key, so registrations for one key
 * collide in sets whatever their executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerRegistration {
    public final Key key;
    public final Executor executor;

    public ListenerRegistration(Key key, Executor executor) {
        this.key = key;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ListenerRegistration) && this.key.equals(((ListenerRegistration) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
