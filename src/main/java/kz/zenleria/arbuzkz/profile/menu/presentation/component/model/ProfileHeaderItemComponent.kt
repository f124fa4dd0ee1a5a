package kz.zenleria.arbuzkz.profile.menu.presentation.component.model

import kz.zenleria.arbuzkz.core.config.RemoteConfig

/**
 * menuItem is computed once, on the first access to this object, so later remote config changes do
 * not alter the list until the process restarts.
 */
data object ProfileHeaderItemComponent : ItemComponent() {
    // Messages is hidden when the messages center is opened via remote config
    val menuItem: List<ProfileHeaderItemType> = listOfNotNull(
        ProfileHeaderItemType.FrequentProducts,
        ProfileHeaderItemType.Messages.takeIf { !RemoteConfig.getBoolean(RemoteConfig.Key.OpenMessagesCenter) },
    )
}
