/*
 * Exposes the view model's suspend onBasketPagedDataCombine method as a bound four-argument
 * suspend function. It can then be passed wherever a suspend function of a cart, a banner content
 * list and two discounts is expected.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel

import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent
import kz.zenleria.arbuzkz.home.domain.entity.Discount

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is stored untyped and cast back on every call, so it must be a
 * HomeBannerCarrouselViewModel.
 */
internal class HomeBannerCarrouselViewModelClosure3(receiver: Any) :
    FunctionReferenceImpl(
        5,
        0,
        HomeBannerCarrouselViewModel::class.java,
        receiver,
        "onBasketPagedDataCombine",
        "onBasketPagedDataCombine(Lkz/zenleria/arbuzkz/basket/domain/entity/Cart;Ljava/util/List;Lkz/zenleria/arbuzkz/home/domain/entity/Discount;Lkz/zenleria/arbuzkz/home/domain/entity/Discount;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    ),
    suspend (Cart, List<PromoBannerContent>, Discount, Discount) -> Unit {
    /**
     * Arguments pass straight through in signature order: the cart, the banner list, then two
     * discounts. Swapping p3 and p4 would still compile, since both are Discount.
     */
    override suspend fun invoke(
        p1: Cart,
        p2: List<PromoBannerContent>,
        p3: Discount,
        p4: Discount,
    ) {
        (receiver as HomeBannerCarrouselViewModel).onBasketPagedDataCombine(
            p1,
            p2,
            p3,
            p4,
        )
    }
}
