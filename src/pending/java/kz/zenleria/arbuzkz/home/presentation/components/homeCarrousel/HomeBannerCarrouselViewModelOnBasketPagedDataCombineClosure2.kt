/*
 * Binds the view model's dispatch method into a (BannerActions) -> Unit callback, dropping its Job
 * result so it fits a Unit-returning parameter.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel

import kotlin.jvm.functions.Function1

import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerActions

import kotlin.jvm.internal.AdaptedFunctionReference

internal class HomeBannerCarrouselViewModelOnBasketPagedDataCombineClosure2(receiver: Any) :
    AdaptedFunctionReference(
        1,
        8,
        HomeBannerCarrouselViewModel::class.java,
        receiver,
        "dispatch",
        "dispatch(Lkz/zenleria/arbuzkz/home/presentation/components/homeCarrousel/viewmodel/BannerActions;)Lkotlinx/coroutines/Job;",
    ),
    Function1<BannerActions, Unit> {
    /**
     * Each action is forwarded unchanged; the cast requires the bound receiver to be a
     * HomeBannerCarrouselViewModel.
     */
    override fun invoke(p1: BannerActions) {
        (receiver as HomeBannerCarrouselViewModel).dispatch(p1)
    }
}
