/*
 * Defines every action the cloud card payment screen can receive: card entry, payment,
 * confirmation, navigation and flow signals.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

import io.card.payment.CreditCard
import kz.zenleria.arbuzkz.checkout.presentation.sonic.MCSonicFragment
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment

/**
 * Sealed, so a when over it can be exhaustive without an else branch.
 */
sealed interface CloudPaymentAction {
    /**
     * Carries a whole scanned CreditCard, while the three actions below each carry one raw string.
     */
    class InputCard(
        val card: CreditCard
    ) : CloudPaymentAction

    class InputCardNumber(
        val value: String
    ) : CloudPaymentAction

    class InputDate(
        val value: String
    ) : CloudPaymentAction

    class InputCvv(
        val value: String
    ) : CloudPaymentAction

    object MakePayment : CloudPaymentAction

    /**
     * Both values are passed as plain strings.
     */
    class Confirm3DS(
        val transactionId: String,
        val paRes: String
    ) : CloudPaymentAction

    class NavigateToMCSonicScreen(
        val args: MCSonicFragment.Args
    ) : CloudPaymentAction

    class NavigateToOrderOperationSuccess(
        val args: OrderOperationSuccessFragment.Args
    ) : CloudPaymentAction

    object FinishFlow : CloudPaymentAction

    object OnEventHandled : CloudPaymentAction

    object OnBackPressed : CloudPaymentAction
}
