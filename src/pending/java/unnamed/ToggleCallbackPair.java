/*
 * Immutable holder pairing an enabled flag with a two-argument callback.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ToggleCallbackPair {
    public final boolean enabled;
    public final Function2 callback;

    public ToggleCallbackPair(boolean enabled, Function2 callback) {
        this.enabled = enabled;
        this.callback = callback;
    }
}
