/*
 * Groups the payment screens; each class hands all FragmentScreen members to a delegate built with
 * clearContainer false and the given args.
 */
package kz.zenleria.arbuzkz.screens

import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CloudPaymentCardFragment
import kz.zenleria.arbuzkz.order.payment.card.ui.paybox.PayBoxPaymentCardFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

object PaymentScreens {

    /**
     * One delegate is created per screen instance and keeps these args.
     */
    class CloudPaymentScreen(
        args: CloudPaymentCardFragment.Args
    ) : FragmentScreen by CloudPaymentScreenDelegate(false, args)

    class PayBoxPaymentScreen(
        args: PayBoxPaymentCardFragment.Args
    ) : FragmentScreen by PayBoxPaymentScreenDelegate(false, args)

}
