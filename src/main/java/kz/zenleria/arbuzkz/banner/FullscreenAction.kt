/*
 * Actions sent to the banner view model; Loading carries the new loading flag.
 */
package kz.zenleria.arbuzkz.banner

sealed interface FullscreenAction {
    class Loading(val value: Boolean) : FullscreenAction
}
