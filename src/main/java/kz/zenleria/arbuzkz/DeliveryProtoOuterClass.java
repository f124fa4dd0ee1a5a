/*
 * Holds a no-op extension hook: registerAllExtensions adds nothing to the given registry.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ExtensionRegistryLite;


public final class DeliveryProtoOuterClass {
    private DeliveryProtoOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }
}
