/*
 * Offers a static extension-registration hook that adds nothing to the registry it receives.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ExtensionRegistryLite;


public final class CardProtoOuterClass {
    private CardProtoOuterClass() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
