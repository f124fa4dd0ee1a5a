/*
 * Names the known toggles and derives the preference key each one is stored under.
 */
package kz.zenleria.arbuzkz.core.featureToggle

import unnamed.normalize

enum class ToggleKeys {
    AppIconName,
    PollingIntervalFreedomSuperAppOrder;

    val keyName: String
        get() = name.normalize().lowercase()
}
