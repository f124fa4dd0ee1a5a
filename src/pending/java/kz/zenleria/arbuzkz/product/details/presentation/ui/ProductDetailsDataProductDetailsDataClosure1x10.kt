/*
 * Renders the friends banner row of the product details list as lazy item content that holds the
 * screen state, the product and the event callback. Each run that does not return early reads the
 * subscription status from the state and the discount, bonus and price figures from the product.
 * It hands them to FriendsBanner with a click callback that is kept across recompositions, so the
 * banner gets a stable instance while onUiEvent stays the same. A companion helper sends the
 * subscription navigation event through a given callback.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui

import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsState
import kz.zenleria.arbuzkz.product.details.presentation.ProductUiEvent
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.FriendsBanner
import kz.zenleria.arbuzkz.product.entity.Product

import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ComposerEmpty
import androidx.compose.runtime.Composer

internal class ProductDetailsDataProductDetailsDataClosure1x10(
    private val state: ProductDetailsState,
    private val product: Product,
    private val onUiEvent: (ProductUiEvent) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skip recomposition when nothing has changed
        if ((changed and 0x51) == 0x10) {
            val sl = composer as Composer
            if (sl.z()) {
                sl.M()
                return
            }
        }
        // All nine banner values are read fresh on each run, so a changed product or state shows
        // on the next recomposition.
        val isSubscribed = state.isSubscribed
        val friendsDiscountInPercent = product.friendsDiscountInPercent()
        val friendsDiscountInMoney = product.discountAmount
        val friendsBonusInMoney = product.productBonus.friendsBonusAmount
        val friendsBonusInPercent = product.productBonus.friendsBonusInPercent
        val defaultBonusInMoney = product.productBonus.defaultBonusAmount
        val defaultBonusInPercent = product.productBonus.defaultBonusInPercent
        val priceWithoutDiscount = product.priceActual
        val discountedPrice = product.priceSpecial
        val sl2 = composer as Composer
        sl2.S(1800051865)
        // Remembered callback, recreated only when onUiEvent changes
        val invalid = sl2.g(this.onUiEvent)
        val it = sl2.I()
        // ComposerEmpty.a marks an empty remembered slot. On first composition, or when onUiEvent differs
        // from the last call, a new callback is built and stored; otherwise the stored one is
        // reused, so FriendsBanner gets the same instance.
        val value = if (invalid || it === ComposerEmpty.a) {
            val created = ProductDetailsThunk(0, onUiEvent)
            sl2.c0(created)
            created
        } else {
            it
        }
        sl2.r(false)
        // Arguments are positional and give percent before money for both the friends and the
        // default bonus, the reverse of the order the locals were read in, so keep this order in
        // step with the FriendsBanner signature.
        FriendsBanner(
            isSubscribed,
            friendsDiscountInPercent,
            friendsDiscountInMoney,
            friendsBonusInPercent,
            friendsBonusInMoney,
            defaultBonusInPercent,
            defaultBonusInMoney,
            priceWithoutDiscount,
            discountedPrice,
            value as Function0<Unit>,
            composer,
            0
        )
    }

    companion object {
        fun navigateToSubscriptionFlow(onUiEvent: (ProductUiEvent) -> Unit) {
            onUiEvent.invoke(
                ProductUiEvent.NavigateToSubscriptionFlow()
            )
        }
    }
}
