/*
 * Classifies a basket update the way the non-hybrid version does, but also picks the message by
 * which polygon is active. Items are split into missing (new quantity exactly zero) and reduced. A
 * type is returned only when exactly one of nearbyPolygon and expressPolygon is active. An active
 * nearbyPolygon gives the ON_TIME variants, and an active expressPolygon gives the EXPRESS
 * variants.
 */
@file:JvmName("UpdatedQuantitiesPolygonMessageTypeKt")

package kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity

import kz.zenleria.arbuzkz.basket.domain.entity.UpdatedItem
import kz.zenleria.arbuzkz.basket.domain.entity.UpdatedQuantities
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore

fun getWarningTypeForHybridPolygon(
    updatedQuantities: UpdatedQuantities?,
    expressPolygon: PolygonStore,
    nearbyPolygon: PolygonStore,
): UpdatedQuantitiesPolygonMessageType? {
    val missingItems = mutableListOf<UpdatedItem>()
    val reducedItems = mutableListOf<UpdatedItem>()
    // Same split as getWarningTypeForNonHybridPolygon, so each item lands in at most one list.
    updatedQuantities?.list?.forEach {
        when {
            it.newQuantity == 0.0 -> missingItems.add(it)
            it.newQuantity < it.oldQuantity -> reducedItems.add(it)
        }
    }
    // If both polygons or neither are active, or nothing was missing or reduced, every branch
    // fails and the result is null. For example, one item 1.0→0.0 with only express active gives
    // EXPRESS_CHANGED.
    return when {
        missingItems.isNotEmpty() && reducedItems.isEmpty() && (nearbyPolygon.isActive && !expressPolygon.isActive) -> {
            UpdatedQuantitiesPolygonMessageType.ON_TIME_CHANGED
        }
        missingItems.isNotEmpty() && reducedItems.isEmpty() && (!nearbyPolygon.isActive && expressPolygon.isActive) -> {
            UpdatedQuantitiesPolygonMessageType.EXPRESS_CHANGED
        }

        missingItems.isEmpty() && reducedItems.isNotEmpty() && (nearbyPolygon.isActive && !expressPolygon.isActive) -> {
            UpdatedQuantitiesPolygonMessageType.ON_TIME_QUANTITY_REDUCED
        }
        missingItems.isEmpty() && reducedItems.isNotEmpty() && (!nearbyPolygon.isActive && expressPolygon.isActive) -> {
            UpdatedQuantitiesPolygonMessageType.EXPRESS_QUANTITY_REDUCED
        }

        missingItems.isNotEmpty() && reducedItems.isNotEmpty() && (nearbyPolygon.isActive && !expressPolygon.isActive) -> {
            UpdatedQuantitiesPolygonMessageType.ON_TIME_CHANGED_AND_REDUCED
        }
        missingItems.isNotEmpty() && reducedItems.isNotEmpty() && (!nearbyPolygon.isActive && expressPolygon.isActive) -> {
            UpdatedQuantitiesPolygonMessageType.EXPRESS_CHANGED_AND_REDUCED
        }
        else -> null
    }
}
