/*
 * A private constructor blocks instances, and registerAllExtensions leaves the given registry
 * unchanged.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ExtensionRegistryLite;


public final class City {
    private City() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
