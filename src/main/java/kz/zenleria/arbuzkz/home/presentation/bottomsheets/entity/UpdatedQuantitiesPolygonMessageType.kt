/*
 * Message kinds for hybrid areas: the active polygon, crossed with missing, reduced, or both.
 */
package kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity

enum class UpdatedQuantitiesPolygonMessageType {
    ON_TIME_CHANGED,
    EXPRESS_CHANGED,
    ON_TIME_QUANTITY_REDUCED,
    EXPRESS_QUANTITY_REDUCED,
    ON_TIME_CHANGED_AND_REDUCED,
    EXPRESS_CHANGED_AND_REDUCED,
}
