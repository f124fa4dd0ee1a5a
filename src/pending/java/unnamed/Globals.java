/*
 * Process-wide mutable statics: a flag, a singleton instance and a shared raw HashSet.
 */
package unnamed;

import java.util.HashSet;

public final class Globals {

    public static boolean active;

    public static final Globals INSTANCE = new Globals();

    public static HashSet items = new HashSet<>();
}
