/*
 * Four header entry kinds; ProfileHeaderItemComponent's menu list uses only FrequentProducts and
 * Messages.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.model

sealed class ProfileHeaderItemType {
    data object Messages : ProfileHeaderItemType()
    data object FrequentProducts : ProfileHeaderItemType()
    data object Language : ProfileHeaderItemType()
    data object DeveloperOptions : ProfileHeaderItemType()
}
