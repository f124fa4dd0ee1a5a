package kz.zenleria.arbuzkz;

import unnamed.ProtoExtensionRegistry;

/**
 * Holder class that cannot be instantiated; registerAllExtensions adds nothing to the registry.
 */
public final class UserOuterClass {
    private UserOuterClass() {
    }

    public static void registerAllExtensions(
            ProtoExtensionRegistry registry) {
    }

}
