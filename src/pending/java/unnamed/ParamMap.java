/*
 * Raw-typed HashMap subclass that adds only a no-argument constructor.
 */
package unnamed;

import java.util.HashMap;

public final class ParamMap extends HashMap {
    public ParamMap() {
        super();
    }
}
