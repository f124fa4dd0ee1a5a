/*
 * Wraps the view model's suspend onVideoLifecycle method as a reference bound to one instance, so
 * it can be passed wherever a suspend (Int) -> Unit is expected.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HomeBannerCarrouselViewModelClosure(receiver: Any) :
    FunctionReferenceImpl(
        2,
        0,
        HomeBannerCarrouselViewModel::class.java,
        receiver,
        "onVideoLifecycle",
        "onVideoLifecycle(ILkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    ),
    suspend (Int) -> Unit {
    /**
     * The cast assumes the receiver is a HomeBannerCarrouselViewModel; any other receiver fails
     * here with ClassCastException.
     */
    override suspend fun invoke(p1: Int) {
        (receiver as HomeBannerCarrouselViewModel).onVideoLifecycle(p1)
    }
}
