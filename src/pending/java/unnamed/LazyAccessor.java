/*
 * A no-argument function over a LazyRef. Kind 0 returns the ref's resolved value, and any other
 * kind returns the LazyRef itself without resolving it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyAccessor extends Lambda implements Function0 {
    public final int kind;
    public final LazyRef owner;

    public LazyAccessor(LazyRef owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.resolve();
            default:
                return this.owner;
        }
    }
}
