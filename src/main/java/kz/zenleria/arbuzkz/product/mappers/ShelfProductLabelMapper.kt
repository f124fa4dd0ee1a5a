/*
 * Converts API badges into ShelfProductLabel values for product shelves, one label per badge in
 * the same order.
 */
package kz.zenleria.arbuzkz.product.mappers

import kz.zenleria.arbuzkz.home.data.entity.ApiBadge
import kz.zenleria.arbuzkz.product.shelfProduct.LabelCustomText
import kz.zenleria.arbuzkz.product.shelfProduct.LabelPosition
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductLabel

class ShelfProductLabelMapper {
    
    /**
     * Position is found by comparing each lowercased LabelPosition name with the badge position as
     * given, so null, unknown or non-lowercase values fall back to BOTTOM.
     */
    private fun mapShelfProductLabel(apiBadge: ApiBadge): ShelfProductLabel =
        ShelfProductLabel(
            text = apiBadge.text,
            customText = apiBadge.customText?.map { LabelCustomText(it.text, it.font) },
            backgroundColor = apiBadge.backgroundColor,
            textColor = apiBadge.textColor,
            basketHidden = apiBadge.basketHidden,
            position = LabelPosition.entries.firstOrNull { it.name.lowercase() == apiBadge.position } ?: LabelPosition.BOTTOM,
            type = apiBadge.type,
        )

    /**
     * A null badge list stays null instead of becoming empty.
     */
    fun mapShelfProductLabels(apiBadge: List<ApiBadge>?): List<ShelfProductLabel>? = apiBadge?.map {
        mapShelfProductLabel(it)
    }
}
