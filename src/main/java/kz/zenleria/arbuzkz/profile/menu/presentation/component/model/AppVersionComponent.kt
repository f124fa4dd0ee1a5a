/*
 * Marker item in the profile list; plain class, so equality is by instance.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.model

class AppVersionComponent : ItemComponent()
