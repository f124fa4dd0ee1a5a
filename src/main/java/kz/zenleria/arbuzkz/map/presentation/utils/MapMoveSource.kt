/*
 * Marks whether a map move came from the user or from code.
 */
package kz.zenleria.arbuzkz.map.presentation.utils

sealed interface MapMoveSource {
    data object Gesture : MapMoveSource
    data object Programmatic : MapMoveSource
}
