/*
 * Shows the success screen after an order or subscription operation, reading Args from the
 * fragment bundle and passing them to a Koin-injected view model. On creation, an order logs an
 * e-commerce purchase and, when cashbackBanner.isBankClient is false and a thank-you banner
 * exists, a success-page view. Once the view exists, the fragment notifies subscription listeners,
 * asks for a rating, reports notification permission, and turns view model events into order or
 * deeplink navigation. Compose actions and back presses go through the view model's dispatch.
 */
package kz.zenleria.arbuzkz.order.success

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kz.zenleria.analyticskit.model.AnalyticsPurchaseParams
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.freedom.FreedomAnalyticsLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.core.app.NotificationManagerCompat
import unnamed.ScreenArgs
import unnamed.openDeeplink

class OrderOperationSuccessFragment : FlowItemFragment() {

    // Arguments are stored in the fragment's bundle under the fragment's class name.
    override val args: Args by lazy {
        val bundle = requireArguments()
        val key = javaClass.name
        // API 33 adds the class-typed getParcelable overload, and older versions need the untyped
        // one.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, Parcelable::class.java)
        } else {
            bundle.getParcelable(key)
        }
        // A missing key or a parcelable of another type throws here instead of yielding null.
        parcelable as? Args ?: throw IllegalStateException("$this has null arguments")
    }

    private val operation: Operation by lazy {
        args.operation
    }

    /**
     * The view model's first creation forces args, so arguments must be set before then.
     */
    private val viewModel: OrderOperationSuccessViewModel by viewModel {
        parametersOf(args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The local copy lets the is-check smart cast, which a delegated lazy property does not
        // allow.
        val operation = operation
        if (operation is Operation.Order) {
            ECommerceKit.purchase(
                AnalyticsPurchaseParams(
                    amount = operation.orderInfo.payment.amount,
                    transactionId = operation.orderInfo.orderId,
                    currencyCode = "KZT",
                    userId = viewModel.getUserId(),
                    orderNumber = operation.orderInfo.orderNumber
                )
            )

            // No banner, or a null isBankClient, gives false here, so nothing is logged.
            if (isNotBackClient()) {
                operation.orderInfo.thankYouCashbackBanner?.let {
                    FreedomAnalyticsLogger.viewSuccessPage(
                        bannerText = "${it.title} ${it.description}",
                        bannerButtonText = it.buttons.firstOrNull()?.text
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (operation is Operation.Subscription) {
            onSubscriptionUpdateListener?.onSubscriptionUpdated()
        }

        rateAppRouter?.askToRate()
        checkNotificationEnabled()
        collectInScope(viewModel.eventFlow) { event ->
            when (event) {
                is OrderOperationSuccessViewModel.Event.OpenOrder -> {
                    orderRouter?.openOrder(event.orderId)
                }
                is OrderOperationSuccessViewModel.Event.OpenUrl -> {
                    openDeeplink(event.url)
                }
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so closing is left to the view model's reaction to OnCloseClick.
        ECommerceKit.log(ECommerceEvent.ThankyouPage("close"))
        viewModel.dispatch(OrderOperationSuccessViewModel.Action.OnCloseClick)
    }

    private fun checkNotificationEnabled() {
        // This runs on every view creation, so a recreated view dispatches the current permission
        // state again.
        val isNotificationsAllowed = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        viewModel.dispatch(
            OrderOperationSuccessViewModel.Action.NavigateToNotificationScreen(
                areNotificationsEnabled = isNotificationsAllowed
            )
        )
    }

    private fun isNotBackClient() = (operation as? Operation.Order)?.orderInfo?.cashbackBanner?.isBankClient == false

    @Composable
    override fun ComposeScreenContent() {
        OrderOperationSuccessScreen(
            operation,
            viewModel::dispatch,
        )
    }

    companion object {
        const val SUBSCRIPTION_BOUGHT_RESULT_KEY = "subscriptionBoughtResult"
    }

    @Parcelize
    data class Args(val operation: Operation) : ScreenArgs()
}
