package kz.zenleria.arbuzkz;

import unnamed.ExtensionRegistrar;

public final class Store {
    private Store() {
    }

    /**
     * Adds nothing to the registry; the method body is empty.
     */
    public static void registerAllExtensions(ExtensionRegistrar registry) {
    }
}
