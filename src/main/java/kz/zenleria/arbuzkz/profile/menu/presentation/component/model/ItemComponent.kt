/*
 * Sealed root of profile items; subclasses must share this package and module.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.model

sealed class ItemComponent
