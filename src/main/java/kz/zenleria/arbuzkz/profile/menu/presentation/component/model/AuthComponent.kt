/*
 * Singleton profile item carrying no data; data object gives readable toString.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.model

data object AuthComponent : ItemComponent()
