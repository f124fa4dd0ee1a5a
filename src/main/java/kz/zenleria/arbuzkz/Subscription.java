/*
 * Holds only an empty extension-registration hook, and its private constructor blocks
 * instantiation.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ExtensionRegistryLite;


public final class Subscription {
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    private Subscription() {
    }
}
