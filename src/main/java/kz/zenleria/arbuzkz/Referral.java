/*
 * Static holder whose extension-registration hook leaves the given registry untouched.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ExtensionRegistryLite;


public final class Referral {
    private Referral() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
