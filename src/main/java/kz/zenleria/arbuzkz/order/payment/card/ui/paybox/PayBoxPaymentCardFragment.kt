/*
 * Shows a card payment page in a WebView and turns navigation to success or failure URLs into view
 * model actions, analytics events and routing. The view model's uiState drives the progress bar.
 * Its Payment state installs the WebViewClient and loads the payment URL, while its event stream
 * can close the screen or show the timer dialog. Every page start and overridden request passes
 * through processUrl, which the paymentResultHandled flag limits to one result per loaded payment
 * URL. While resumed, a BaseComposeFragment parent is made non-draggable and full height, and
 * pausing restores it to draggable, wrap-content height.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.paybox

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import kotlin.properties.Delegates

import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.common.presentation.view.ZenleriaWebView

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import unnamed.AppTheme
import unnamed.BaseComposeFragment
import unnamed.getFragmentArgs
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.SizeMode
import unnamed.stringResource

class PayBoxPaymentCardFragment : FlowItemFragment() {

    @Parcelize
    data class Args(
        val mode: PayBoxPaymentMode,
        val fromCheckout: Boolean = false
    ) : ScreenArgs()

    override val args: PayBoxPaymentCardFragment.Args by getFragmentArgs()
    /**
     * A delegated property cannot be smart cast, so code that branches on the mode type first
     * copies it into a local, as close() and processUrl do.
     */
    private val paymentMode: PayBoxPaymentMode by lazy { args.mode }
    /**
     * The view model is built with the payment mode as its Koin parameter, so it knows whether it
     * serves an order or a subscription.
     */
    private val viewModel: PayBoxCardViewModel by viewModel { parametersOf(paymentMode) }

    /**
     * Delegates.notNull throws if these views are read before onCreateView assigns them, so the
     * WebView client and the collectors must not touch them earlier.
     */
    private var webView: ZenleriaWebView by Delegates.notNull()
    private var progressBar: ProgressBar by Delegates.notNull()

    /**
     * Set once a success or failure URL has been handled for the current payment page.
     */
    private var paymentResultHandled = false

    /**
     * The same client instance is reinstalled on every Payment state. Page starts and overridden
     * requests both feed processUrl, so one navigation can reach it twice.
     */
    private val webViewClientControl = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            progressBar.visibility = View.GONE
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressBar.visibility = View.VISIBLE
            processUrl(url.orEmpty())
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning false lets the WebView keep loading the URL itself, so processUrl only
            // observes the navigation and never blocks it.
            processUrl(request?.url.toString())
            return false
        }
    }

    private fun close() {
        if (paymentMode is PayBoxPaymentMode.Order) {
            ECommerceKit.log(ECommerceEvent.CheckoutOnlinepayments("close"))
        }

        // For an order opened from checkout, the flow is finished and the order screen is opened.
        // Otherwise the router simply goes back. A subscription leaves the decision to the view
        // model.
        when (val paymentMode = paymentMode) {
            is PayBoxPaymentMode.Order -> {
                if (args.fromCheckout) {
                    viewModel.dispatch(PayBoxPaymentAction.FinishFlow)
                    orderRouter?.openOrder(paymentMode.info.orderId, true)
                } else {
                    router.back()
                }
            }
            is PayBoxPaymentMode.Subscription -> {
                viewModel.dispatch(PayBoxPaymentAction.OnBackPressed)
            }
        }
    }

    private fun collectViewModel() = with(viewModel) {
        // Error and Loading only toggle the progress bar. A Payment state also resets
        // paymentResultHandled, so a newly loaded payment URL can report its own result.
        collectInScope(uiState) { uiState ->
            when (uiState) {
                is PayBoxPaymentUiState.Error -> progressBar.visibility = View.GONE
                is PayBoxPaymentUiState.Loading -> progressBar.visibility = View.VISIBLE
                is PayBoxPaymentUiState.Payment -> {
                    progressBar.visibility = View.GONE
                    // The client is set before loadUrl so that the very first page start of the
                    // payment page already reaches processUrl.
                    webView.webViewClient = webViewClientControl
                    paymentResultHandled = false
                    webView.loadUrl(uiState.paymentUrl)
                }
            }
        }

        // CancelPaymentByTimer closes the screen the same way the timer dialog's callback does.
        collectInScope(event) { event ->
            when (event) {
                PayBoxPaymentEvent.CancelPaymentByTimer -> close()
                PayBoxPaymentEvent.ShowTimerDialog -> showTimerDialog()
                PayBoxPaymentEvent.Idle -> Unit
            }
        }
    }

    /**
     * Only order payments carry a deadline, so only they route the close button through the timer
     * dialog.
     */
    private fun isCloseScreenAvailable(): Boolean {
        return paymentMode is PayBoxPaymentMode.Order
    }

    override fun onResume() {
        // makeParentFullScreen is also called from onViewCreated, so the parent is resized on
        // first display and again after every resume that follows a pause.
        makeParentFullScreen()
        super.onResume()
    }

    override fun onPause() {
        makeParentWrapContent()
        super.onPause()
    }

    /**
     * If the parent is not a BaseComposeFragment, nothing happens and the parent keeps its own
     * height and drag behaviour.
     */
    private fun makeParentFullScreen() {
        val parent = parentFragment
        if (parent is BaseComposeFragment) {
            parent.setDraggable(false)
            parent.setHeight(SizeMode.MATCH_PARENT)
        }
    }

    private fun makeParentWrapContent() {
        val parent = parentFragment
        if (parent is BaseComposeFragment) {
            parent.setDraggable(true)
            parent.setHeight(SizeMode.WRAP_CONTENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ECommerceKit.log(ECommerceEvent.View("checkout_onlinepayments"))
    }

    /**
     * System back does not close directly. The view model decides what happens, for example by
     * emitting an event.
     */
    override fun onBackPressed() {
        viewModel.dispatch(PayBoxPaymentAction.OnBackPressed)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! calls fail at inflation if the layout lacks the webView or progressBar ids. The
        // header is optional and is only filled in when present.
        return inflater.inflate(R.layout.fragment_pay_box_payment_fragment, container, false).apply {
            webView = findViewById<ZenleriaWebView>(R.id.webView)!!
            progressBar = findViewById<ProgressBar>(R.id.progressBar)!!

            findViewById<ComposeView>(R.id.header)?.setContent {
                ComposeScreenContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectViewModel()
        makeParentFullScreen()
    }

    @Composable
    override fun ComposeScreenContent() {

        // The header's ComposeView gets no theme from a base class: the string keys need AppTheme's provider.
        AppTheme {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        ) {
            // In order mode the close icon opens the timer dialog, and in subscription mode it
            // dispatches OnBackPressed to the view model.
            IconButton(
                onClick = {
                    when (isCloseScreenAvailable()) {
                        true -> showTimerDialog()
                        false -> viewModel.dispatch(PayBoxPaymentAction.OnBackPressed)
                    }
                },
                modifier = Modifier
                    .align(Alignment.CenterStart)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_close),
                    contentDescription = "Close",
                    modifier = Modifier.size(30.dp),
                    tint = AppTheme.colors.iconTint
                )
            }

            Text(
                text = stringResource(RateTextKeys.Payment),
                style = AppTheme.typography.heading2,
                modifier = Modifier
                    .align(Alignment.Center),
                color = AppTheme.colors.textPrimary
            )
        }
        }
    }

    private fun processUrl(url: String) {
        // A URL counts as success when it contains the configured success URL, or when it is on
        // zenleria.kz and carries status=success. This runs from both onPageStarted and
        // shouldOverrideUrlLoading, so once a result is handled later calls are ignored.
        if (paymentResultHandled) return
        // For example, a URL carrying zenleria.kz and status=success matches through the second
        // clause, whatever successUrl the view model holds.
        if (url.contains(viewModel.payBoxUrl?.successUrl.orEmpty()) ||
            (url.contains("zenleria.kz") && url.contains("status=success"))
        ) {
            val paymentMode = paymentMode
            // Success analytics are logged only for subscriptions. The RestoreFriends event is
            // added only when the mode carries a subscription.
            if (paymentMode is PayBoxPaymentMode.Subscription) {
                val source = paymentMode.source
                ECommerceKit.log(ECommerceEvent.FriendsPaymentStatus(source, "success"))

                paymentMode.subscription?.let {
                    ECommerceKit.log(
                        ECommerceEvent.RestoreFriends(
                            source?.value,
                            it.id,
                            it.status.analytics,
                            it.plan.id,
                            "success" // todo constants
                        )
                    )
                }
            }

          // The flag is set before dispatching, so the duplicate call from the other WebViewClient
          // callback returns early.
          paymentResultHandled = true
          viewModel.dispatch(PayBoxPaymentAction.PaymentSuccess)
        }

        // Failure handling is a separate check that follows the success check. A URL is tested
        // against both patterns unless the flag was already set when the call began.
        if (url.contains(viewModel.payBoxUrl?.failureUrl.orEmpty()) ||
            (url.contains("zenleria.kz") && url.contains("status=failure"))
        ) {
            paymentResultHandled = true
            when (val paymentMode = paymentMode) {
                is PayBoxPaymentMode.Subscription -> {
                    val source = paymentMode.source
                    ECommerceKit.log(ECommerceEvent.FriendsPaymentStatus(source, "error"))

                    paymentMode.subscription?.let {
                        val friends = ECommerceEvent.RestoreFriends(
                            source?.value,
                            it.id,
                            it.status.analytics,
                            it.plan.id,
                            "error"
                        )
                        ECommerceKit.log(friends)
                    }

                    viewModel.dispatch(PayBoxPaymentAction.FinishFlow)
                }
                is PayBoxPaymentMode.Order -> {
                    // A failed order payment leaves this screen and opens the order so the user
                    // can see its state.
                    router.back()
                    orderRouter?.openOrder(paymentMode.info.orderId, true)
                }
            }
        }
    }

    private fun showTimerDialog() {
        val mode = paymentMode
        // Subscriptions have no deadline, so this does nothing for them.
        if (mode is PayBoxPaymentMode.Order) {

            // The dialog receives the order's paymentDeadline and close as its callback, so
            // whatever it triggers ends in the same close logic.
            val timerDialogFragment = PayBoxTimerDialogFragment(
                mode.info.paymentDeadline,
                ::close
            )

            // The dialog goes through parentFragmentManager with no tag, so nothing here prevents
            // a second dialog from being stacked on the first.
            timerDialogFragment.show(parentFragmentManager, null)
        }
    }

}
