/*
 * Mutable holder for a flag, an IntCounter starting at 0, and a raw HashMap.
 */
package unnamed;

import java.util.HashMap;

public final class CacheState {

    public boolean enabled = false;

    public final IntCounter counter = new IntCounter(0);

    public final HashMap entries = new HashMap();
}
