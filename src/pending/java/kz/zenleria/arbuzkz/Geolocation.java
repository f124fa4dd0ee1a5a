package kz.zenleria.arbuzkz;

import unnamed.ExtensionRegistry;

public final class Geolocation {
    private Geolocation() {
    }

    /**
     * Adds nothing to the registry, so calling it has no effect.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }
}
