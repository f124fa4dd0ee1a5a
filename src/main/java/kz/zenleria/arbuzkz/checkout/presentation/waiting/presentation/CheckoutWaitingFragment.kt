/*
 * Shows the Compose waiting screen for an order after checkout and passes the same order arguments
 * to a Koin view model and to the screen content. User actions reach the view model through
 * sendAction. Its events come back through handleEvents: initialization asks for payment-status
 * polling and for navigation to the other app, and a deep-link event opens the link it carries.
 */
package kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.components.CheckoutWaitingScreenContent
import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.viewmodel.CheckoutWaitingViewModel
import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.viewmodel.intents.CheckoutWaitingActions
import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.viewmodel.intents.CheckoutWaitingEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseMviFragment
import unnamed.ScreenArgs
import unnamed.UiEvent
import unnamed.openDeepLink

class CheckoutWaitingFragment :
    BaseMviFragment(0) {

    @Parcelize
    data class Args(val orderInfo: OrderInfo) : ScreenArgs()

    override val args: Args by lazy {
        val bundle = requireArguments()
        /**
         * The lookup matches the flow fragment's: the key is this fragment's class name, and a
         * missing or mismatched parcelable throws on first access.
         */
        val key = javaClass.name
        // The typed getParcelable overload exists only from API 33
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
        parcelable as? Args
            ?: error("$this has null arguments")
    }

    /**
     * The view model gets these Args as a Koin parameter, so the Bundle must already hold them
     * when the view model is first created.
     */
    override val viewmodel: CheckoutWaitingViewModel by viewModel {
        parametersOf(args)
    }

    @Composable
    override fun ComposeScreenContent() {
        CheckoutWaitingScreenContent(args.orderInfo, ::sendAction)
    }

    override fun handleErrors(error: String) = showToast(error, Toast.LENGTH_LONG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every onViewCreated call, so a recreated view logs the event again.
        ECommerceKit.log(ECommerceEvent.ViewWaitingState)
    }

    override fun handleEvents(event: UiEvent) {
        when (event) {
            is CheckoutWaitingEvents.OnInitialize -> sendActions(
                CheckoutWaitingActions.StartPollingForPaymentStatus,
                CheckoutWaitingActions.OnNavigateToFreedomSuperApp
            )
            is CheckoutWaitingEvents.OpenFreedomSuperapp -> openFreedomSuperapp(event.deepLinkUrl)
            else -> Unit
        }
    }

    private fun openFreedomSuperapp(deepLinkUrl: String) {
        // An empty link is ignored, so the event then does nothing.
        if (deepLinkUrl.isNotEmpty()) {
            openDeepLink(deepLinkUrl)
        }
    }

}
