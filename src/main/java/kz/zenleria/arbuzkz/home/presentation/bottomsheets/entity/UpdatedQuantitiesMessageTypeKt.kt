/*
 * Classifies a basket update into a message type. Items whose new quantity is exactly zero count
 * as missing, and items whose quantity dropped count as reduced. Which of the two groups is
 * non-empty decides the result.
 */
@file:JvmName("UpdatedQuantitiesMessageTypeKt")

package kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity

import kz.zenleria.arbuzkz.basket.domain.entity.UpdatedItem
import kz.zenleria.arbuzkz.basket.domain.entity.UpdatedQuantities

fun getWarningTypeForNonHybridPolygon(updatedQuantities: UpdatedQuantities?): UpdatedQuantitiesMessageType? {
    val missingItems = mutableListOf<UpdatedItem>()
    val reducedItems = mutableListOf<UpdatedItem>()
    updatedQuantities?.list?.forEach {
        when {
            // Zero is tested first, so an item dropping to zero is never also counted as reduced.
            // Increases and unchanged quantities are ignored.
            it.newQuantity == 0.0 -> missingItems.add(it)
            it.newQuantity < it.oldQuantity -> reducedItems.add(it)
        }
    }
    // A null input, a null list, or only increases gives null. For example, items 2.0→0.0 and
    // 3.0→1.0 give DISAPPEARED_AND_QUANTITY_REDUCED.
    return when {
        missingItems.isNotEmpty() && reducedItems.isEmpty() -> UpdatedQuantitiesMessageType.PRODUCTS_DISAPPEARED
        missingItems.isEmpty() && reducedItems.isNotEmpty() -> UpdatedQuantitiesMessageType.QUANTITY_REDUCED
        missingItems.isNotEmpty() && reducedItems.isNotEmpty() -> UpdatedQuantitiesMessageType.DISAPPEARED_AND_QUANTITY_REDUCED
        else -> null
    }
}
