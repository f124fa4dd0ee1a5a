/*
 * Field-less singleton profile item, matched by type rather than by content.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.model

data object ProfileBirthdayBannerComponent : ItemComponent()
