/*
 * Wraps a captured amount, start time and flags as a two-argument callback that renders content
 * through a Composer; each invoke passes the captured values on to renderContent, then returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class BoundFunction2 implements Function2 {
    public final double amount;
    public final long startTime;
    public final int flags;

    public BoundFunction2(double amount, long startTime, int flags) {
        this.amount = amount;
        this.startTime = startTime;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // A first argument that is not a Composer throws ClassCastException; the second must be an
        // Integer, though its value is unused.
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Bit 1 is always set before the flags go through updateFlags.
        int updatedFlags = ComposeUtils.updateFlags(this.flags | 1);
        ComposeRuntimeUtils.renderContent(this.amount, this.startTime, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
