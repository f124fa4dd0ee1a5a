/*
 * Adapts a view model's dispatch method into a one-argument function, so composable content can
 * send each OrderSuccessScope value straight to the stored receiver.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

import kotlin.Unit
import kotlin.jvm.functions.Function1
import unnamed.FunctionReferenceBase
import unnamed.OrderSuccessScope

internal class ProfileMenuFragmentComposeScreenContentClosure(receiver: Any?) : FunctionReferenceBase(1, 0, ProfileMenuViewModel::class.java, receiver, "dispatch", "dispatch(Lkz/melvono/core/ViewModelActions;)V"), Function1<OrderSuccessScope, Unit> {
    /**
     * The receiver is cast on every call, so a receiver that is not a ProfileMenuViewModel fails
     * here, not when the object is built.
     */
    override fun invoke(p0: OrderSuccessScope) {
        (receiver as ProfileMenuViewModel).dispatch(p0)
    }
}
