/*
 * Turns each emitted tab state into its recommendations type, or into null when the tab is not
 * Loaded, has no data, or has an empty product list.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.product.entity.Recommendations
import unnamed.TabState

class BasketViewModelMap6Collector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    /**
     * Loaded data that is not a Recommendations throws ClassCastException instead of yielding
     * null.
     */
    override suspend fun emit(value: T) {
        // Only recommendations that actually contain products yield a type
        val recommendations = (value as TabState?).let { tab ->
            tab as? TabState.Loaded
        }?.data?.let { recommendations ->
            recommendations as Recommendations
        }?.let { recommendations ->
            recommendations.products.takeIf { products -> products.isNotEmpty() }
                ?.let { recommendations }
        }
        downstream.emit(recommendations?.type)
    }
}
