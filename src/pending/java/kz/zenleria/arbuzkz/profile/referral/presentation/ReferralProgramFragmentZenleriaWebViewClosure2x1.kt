/*
 * Wraps a ReferralProgramFragment as a one-argument function that passes each WebViewActionHandler
 * to the fragment's onWebViewHandler, so the call can be handed to other code as a plain callback.
 */
package kz.zenleria.arbuzkz.profile.referral.presentation

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kz.zenleria.arbuzkz.common.presentation.entity.WebViewActionHandler
import unnamed.BoundFunctionReference

/**
 * Bound reference to [ReferralProgramFragment.onWebViewHandler].
 */
internal class ReferralProgramFragmentZenleriaWebViewClosure2x1(receiver: Any?):
    BoundFunctionReference(
        1,
        0,
        ReferralProgramFragment::class.java,
        receiver,
        "onWebViewHandler",
        "onWebViewHandler(Lkz/zenleria/arbuzkz/common/presentation/entity/WebViewActionHandler;)V"
    ),
    Function1<WebViewActionHandler, Unit> {
    /**
     * The receiver given at construction must be a ReferralProgramFragment, or the cast throws
     * ClassCastException on the first call.
     */
    override fun invoke(p0: WebViewActionHandler) {
        (this.receiver as ReferralProgramFragment).onWebViewHandler(p0)
    }
}
