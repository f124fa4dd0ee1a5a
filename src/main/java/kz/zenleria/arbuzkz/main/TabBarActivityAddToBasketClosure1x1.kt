/*
 * Wraps a timed suspend block around two activity calls: after 200 ms the view model adds the
 * bundle, then the activity opens the cart with the same source.
 */
package kz.zenleria.arbuzkz.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kz.zenleria.arbuzkz.analytics.Source

/** Добавляет товар в корзину после короткой задержки и открывает корзину. */
internal class TabBarActivityAddToBasketClosure1x1(
    private val activity: TabBarActivity,
    private val bundleId: String,
    private val source: Source,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends and can be cancelled, so cancelling the launching scope during these 200
        // ms skips both steps below.
        delay(200L)
        activity.viewModel.addToBasket(bundleId, source)
        activity.goToCart(source)
    }
}
