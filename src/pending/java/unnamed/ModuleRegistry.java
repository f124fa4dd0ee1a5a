/*
 * Records each module name once, appending new names to a comma-separated list that starts with
 * media3.common; duplicates change nothing.
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {
    public static final HashSet registeredModules = new HashSet();
    public static String moduleNames = "media3.common";

    public static synchronized void registerModule(String module) {
        if(ModuleRegistry.registeredModules.add(module)) {
            ModuleRegistry.moduleNames += ", " + module;
        }
    }
}
