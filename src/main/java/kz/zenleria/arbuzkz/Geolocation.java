/*
 * Provides a non-instantiable holder whose extension-registration hook adds nothing to the
 * registry.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ExtensionRegistryLite;


public final class Geolocation {
    private Geolocation() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
