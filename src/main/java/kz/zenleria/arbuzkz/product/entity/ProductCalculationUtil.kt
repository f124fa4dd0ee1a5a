package kz.zenleria.arbuzkz.product.entity

import kz.zenleria.arbuzkz.basket.domain.entity.quantity

object ProductCalculationUtil {

    /**
     * Рассчитывает общий вес товаров в корзине/заказе
     * @param products List of products in basket or order
     * @return Total weight in kilograms
     */
    fun calculateTotalUnitKg(products: List<Product>): Double {
        // Products without a basket quantity count as zero, so an empty list or empty basket gives
        // 0.0 kg.
        return products.fold(0.0) { accumulator, product ->
            val quantity = product.basketState.quantity ?: 0.0

            if (product.isWeighted) {
                // Для весовых товаров quantity уже хранится в килограммах
                accumulator + quantity
            } else {
                // Для штучных товаров умножаем количество на вес штуки (максимальный, иначе минимальный)
                val averageWeight = product.pieceWeightMax ?: product.pieceWeightMin ?: 0.0
                accumulator + (quantity * averageWeight)
            }
        }


    }

    /**
     * Рассчитывает общее количество для штучных товаров в корзине/заказе
     * @param products List of products in basket or order
     * @return Total pieces count
     */
    fun calculateTotalUnitPieces(products: List<Product>): Int {
        // Weighted items are left out because their quantity is kilograms, not pieces.
        return products.fold(0) { accumulator, product ->
            val quantity = product.basketState.quantity ?: 0.0
            if (product.isWeighted) {
                accumulator // Пропускаем весовые товары
            } else {
                // Для штучных товаров просто суммируем количество
                accumulator + quantity.toInt()
            }
        }
    }
}
