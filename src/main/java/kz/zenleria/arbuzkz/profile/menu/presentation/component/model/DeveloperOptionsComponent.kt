/*
 * Singleton profile item with no fields, distinguished purely by its type.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.model

data object DeveloperOptionsComponent : ItemComponent()
