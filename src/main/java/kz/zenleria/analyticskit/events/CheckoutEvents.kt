package kz.zenleria.analyticskit.events

/**
 * Groups checkout analytics events; holds only type declarations, no state or logic.
 */
object CheckoutEvents {

    /**
     * Nullable fields may be absent at checkout start; the seven count and total fields,
     * productList and productIds are always required.
     */
    data class BeginCheckout(
        val purchaseCity: String?, // Город покупки
        val purchaseStore: String?, // Магазин покупки
        val addressInExpressPolygon: Boolean?, // Адрес в express polygon
        val expressAvailable: String?, // Доступность экспресса
        val expressTime: Int?, // Время экспресса
        val totalPrice: Double, // Сумма чека
        val totalSku: Int, // Количество уникальных товаров
        val discountCommonSku: Int, // Количество уникальных товаров с общей скидкой
        val discountFriendsSku: Int, // Количество уникальных товаров со скидкой для друзей
        val totalUnitsPieces: Int, // Количество штук
        val totalUnitsKg: Double, // Количество килограмм
        val productList: String, // Список продуктов
        val productIds: String, // Список productId
        val bonusesAvailable: Int?, // Количество доступных бонусов
        val promocodeApplied: Boolean?, // Применён ли какой-либо промокод
        val promocodeType: String?, // Тип промокода
        val promocodeDiscountType: String?, // Тип скидки промокода
        val promocodeAmount: Int?, // Размер скидки по промокоду
        val paymentMethod: String?, // способ оплаты
        val eventSource: String?, // источник события
        val promocodePercent: Int?, // процент скидки промокода
        val promocodeName: String?, // название/код промокода
        val deliveryFee: Double? // стоимость доставки
    ) : TrackingEvent() {

        /**
         * Nested line-item type; nothing in this class stores it, as products travel as the
         * productList and productIds strings. Quantity is a Double so weighed goods can carry
         * fractional amounts.
         */
        data class Product(
            val productId: String,
            val productName: String,
            val categoryLevel3Id: String,
            val quantity: Double,
            val unitStepType: String,
            val price: Int,
            val discountType: String,
            val discountPercent: Int
        )
    }
}
