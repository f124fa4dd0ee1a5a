package kz.zenleria.arbuzkz;

import unnamed.ExtensionRegistrar;

public final class Referral {
    private Referral() {
    }

    /**
     * Registers nothing; the body is empty, so calls have no effect.
     */
    public static void registerAllExtensions(ExtensionRegistrar registry) {
    }
}
