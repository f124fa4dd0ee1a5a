/*
 * Draws one payment-method row per call. A row is marked selected when its method equals
 * model.selectedMethod. Choosing a row logs a ChangePaymentType event only if the row's method is
 * not the current selection. It then always sends SelectPaymentMethod with the method the row
 * reports.
 */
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

internal class CheckoutPaymentComponentCheckoutPaymentMethodsClosure(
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
        // Uses equality, so a method equal to selectedMethod counts as selected even when it is a
        // different instance.
        val isSelected = model.selectedMethod == paymentMethod
        PaymentMethodRow(
            Modifier.withItemIndex(index),
            paymentMethod,
            isSelected,
            { selectPaymentMethod(model, paymentMethod, onAction, it) },
        )
    }

    /**
     * The lambda passes model and onAction in explicitly because the companion function cannot see
     * the instance's properties.
     */
    private companion object {
        private fun selectPaymentMethod(
            model: FormModel.PaymentMethods,
            paymentMethod: PaymentMethod,
            onAction: (ViewAction) -> Unit,
            it: PaymentMethod,
        ) {
            // Example: with A selected, tapping B logs the change and selects B, while tapping A
            // again skips the log but still sends the action.
            if (model.selectedMethod != paymentMethod) {
                ECommerceKit.log(ECommerceEvent.ChangePaymentType(paymentMethod.specialPaymentMethod()))
            }
            onAction(CheckoutViewModel.Action.SelectPaymentMethod(it))
        }
    }
}
