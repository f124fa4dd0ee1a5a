/*
 * Declares the basket contract: two add overloads, remove, quantity and cart queries that return
 * Result, plus flows exposing quantities, the cart and quantity messages. The two StateFlows
 * always hold a current value, which may be null; the SharedFlow emits messages without keeping a
 * current one.
 */
package kz.zenleria.arbuzkz.basket.domain.repository

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.basket.domain.entity.BasketQuantityItem
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.basket.domain.entity.UpdatedQuantities
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface BasketRepository {
    val basketQuantityMessageFlow: SharedFlow<String?>
    val basketQuantitiesFlow: StateFlow<List<BasketQuantityItem>?>
    val cartFlow: StateFlow<Cart?>

    suspend fun add(bundleId: String, source: Source?)

    /**
     * Analytics context passed to add and remove; only source, fullPath and collectionName lack
     * defaults, and fullPath is non-null, so callers must supply a string even when no path is
     * found.
     */
    data class AnalyticsParams(
        val source: ProductSource?,
        val fullPath: String,
        val collectionName: String?,
        val category: Category? = null,
        val recommendationType: RecommendationType? = null,
        val recommendationTypeId: String? = null,
        val bannerId: String? = null,
        val referrer: ProductReferrer? = null
    )

    suspend fun add(product: Product, quantity: Double, analyticsParams: AnalyticsParams)

    suspend fun getQuantity(itemId: String): Result<Double>

    suspend fun updateQuantity(): Result<UpdatedQuantities>

    suspend fun remove(product: Product, params: AnalyticsParams)

    suspend fun getBasket(): Result<Cart>

    suspend fun containsAlcohol(): Result<Boolean>

    suspend fun getBasketQuantities(): Result<List<BasketQuantityItem>>

    suspend fun fetchBasketIfNeed()

    /**
     * A plain property, so it is read without suspending; its outcome still comes as a Result.
     */
    val basketLocal: Result<Cart>

    suspend fun getLastCart(): Result<Cart>

    suspend fun clearCart(): Result<Unit>

    suspend fun invalidate()

    /**
     * Carries a fixed message, so callers can tell this case apart by type alone.
     */
    class NoAddressInLastCartException : RuntimeException("Address for last cart not found")
}
