package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.checkout.presentation.form.CheckoutViewModel
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import kz.zenleria.arbuzkz.checkout.presentation.paymentmethods.PaymentMethodRow
import unnamed.ViewAction
import unnamed.withItemIndex

/**
 * Same as the plain closure, except that row positions are offset by two.
 */
internal class CheckoutPaymentComponentCheckoutPaymentMethodsClosure3x1(
    val model: FormModel.PaymentMethods,
    val onAction: (ViewAction) -> Unit,
) {
    // A class cannot stand for a composable function type at run time (the compiled lambda takes
    // the composer too), so the caller wraps invoke in a composable lambda.

    @Composable
    fun invoke(
        index: Int,
        paymentMethod: PaymentMethod,
    ) {
        val isSelected = model.selectedMethod == paymentMethod
        PaymentMethodRow(
            // Items of this list are placed after two preceding entries
            Modifier.withItemIndex(index + 2),
            paymentMethod,
            isSelected,
            { selectPaymentMethod(model, paymentMethod, onAction, it) },
        )
    }

    private companion object {
        private fun selectPaymentMethod(
            model: FormModel.PaymentMethods,
            paymentMethod: PaymentMethod,
            onAction: (ViewAction) -> Unit,
            it: PaymentMethod,
        ) {
            // Logged only when the method differs from the current selection; repeat taps skip
            // analytics but still dispatch the action below.
            if (model.selectedMethod != paymentMethod) {
                ECommerceKit.log(ECommerceEvent.ChangePaymentType(paymentMethod.specialPaymentMethod()))
            }
            onAction(CheckoutViewModel.Action.SelectPaymentMethod(it))
        }
    }
}
