/*
 * Empty holder whose extension registration adds nothing to the given registry.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ExtensionRegistryLite;


public final class Currency {
    private Currency() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
