/*
 * Holder for the User proto whose private constructor blocks instances; registerAllExtensions
 * leaves the given registry unchanged.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.ExtensionRegistryLite;


public final class UserOuterClass {
    private UserOuterClass() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

}
