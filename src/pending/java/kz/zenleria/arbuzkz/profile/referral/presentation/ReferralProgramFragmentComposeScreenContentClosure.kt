/*
 * Wraps a ReferralProgramFragment as a one-argument function that forwards each ViewModelActions
 * value to the fragment's sendActionWithCast, so the action can be passed around as a plain
 * callback.
 */
package kz.zenleria.arbuzkz.profile.referral.presentation

import kotlin.Unit
import kotlin.jvm.functions.Function1
import unnamed.BoundFunctionReference
import unnamed.ViewModelActions

/**
 * Bound reference to [ReferralProgramFragment.sendActionWithCast].
 */
internal class ReferralProgramFragmentComposeScreenContentClosure(receiver: Any?):
    BoundFunctionReference(
        1,
        0,
        ReferralProgramFragment::class.java,
        receiver,
        "sendActionWithCast",
        "sendActionWithCast(Lkz/melvono/core/ViewModelActions;)V"
    ),
    Function1<ViewModelActions, Unit> {
    /**
     * The receiver must be a ReferralProgramFragment, or the cast throws ClassCastException.
     */
    override fun invoke(action: ViewModelActions) {
        (this.receiver as ReferralProgramFragment).sendActionWithCast(action)
    }
}
