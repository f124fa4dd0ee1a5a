/*
 * Adapts the view model's dispatch method, which returns a Job, into a plain (BannerActions) ->
 * Unit callback bound to one view model instance.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel

import kotlin.jvm.functions.Function1

import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerActions

import kotlin.jvm.internal.AdaptedFunctionReference

internal class HomeBannerCarrouselViewModelLoadBannersClosure1x2x1(receiver: Any) :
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
     * The Job returned by dispatch is discarded, so code holding this callback cannot cancel or
     * await the work it starts.
     */
    override fun invoke(p1: BannerActions) {
        (receiver as HomeBannerCarrouselViewModel).dispatch(p1)
    }
}
