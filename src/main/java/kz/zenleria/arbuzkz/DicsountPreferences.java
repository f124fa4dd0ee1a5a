/*
 * Its private constructor blocks instances, and registerAllExtensions leaves any passed registry
 * unchanged.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ExtensionRegistryLite;


public final class DicsountPreferences {
    private DicsountPreferences() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }
}
