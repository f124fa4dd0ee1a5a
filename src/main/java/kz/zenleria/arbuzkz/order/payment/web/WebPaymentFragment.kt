/*
 * Shows an order's card payment page inside a WebView and reports its progress and outcome to
 * WebPaymentViewModel as events. The WebView client dispatches Loading(true) and Loading(false) as
 * pages start and finish, and the composed screen shows a loading overlay while that state is
 * true. When the page is redirected to the order's success URL, the client dispatches
 * NavigateToOrderSuccess. The failure URL and load errors only show a toast. Both back paths send
 * OnBackPressed. While the view model's dialog state is true, a confirmation dialog lets the user
 * keep paying or cancel.
 */
package kz.zenleria.arbuzkz.order.payment.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.common.presentation.view.ZenleriaWebView
import kz.zenleria.arbuzkz.order.success.Operation
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.text.style.TextAlign
import unnamed.AppDialog
import unnamed.AppTypography
import unnamed.PrimaryButton
import unnamed.SecondaryButton
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.StringProviderImpl
import unnamed.getFragmentArgs
import unnamed.localizedString

class WebPaymentFragment : FlowItemFragment() {

    /**
     * The view model is resolved through Koin. It owns the loading flag and the dialog flag that
     * the composition observes.
     */
    private val viewModel: WebPaymentViewModel by viewModel()
    override val args: Args by getFragmentArgs()
    /**
     * Read lazily from the fragment arguments on first use. The fragment's arguments must
     * therefore be set before the WebView client or the composition first touches it.
     */
    private val orderInfo: OrderInfo by lazy { args.orderInfo }

    /**
     * A single client instance per fragment. The WebView built in WebPaymentContent uses it, so
     * every page event of that WebView arrives here.
     */
    private val webViewClientControl = object : WebViewClient() {
        // Reacts to redirects onto the payment result pages.
        private fun processUrl(url: String?) {
            // requireContext() throws if a WebView callback arrives while the fragment is not
            // attached.
            val stringResolver = StringProviderImpl(requireContext())
            // Matching is exact string equality. A URL that differs only by a query string or a
            // trailing slash matches neither branch, and any other URL is ignored.
            when {
                url == orderInfo.payment.successUrl -> {
                    viewModel.dispatch(
                        WebPaymentEvent.NavigateToOrderSuccess(Operation.Order(orderInfo))
                    )
                }
                url == orderInfo.payment.failureUrl -> {
                    showError(stringResolver.getString(RateTextKeys.FailedToLoadInfo))
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Clears the overlay flag that was set in onPageStarted. Each page load should produce
            // a start and a finish, so the overlay comes and goes once per page.
            viewModel.dispatch(WebPaymentEvent.Loading(false))
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            viewModel.dispatch(WebPaymentEvent.Loading(true))
        }

        @Deprecated("Deprecated in Java")
        override fun onReceivedError(
            webView: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(webView, errorCode, description, failingUrl)
            val stringResolver = StringProviderImpl(requireContext())
            // The legacy error callback carries the error text directly. A null description falls
            // back to the localized "failed to load" text.
            showError(description ?: stringResolver.getString(RateTextKeys.FailedToLoadInfo))
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            val stringResolver = StringProviderImpl(requireContext())
            // No main-frame check is made, so an error status on any resource the page requests
            // shows a toast. A missing reason phrase falls back to the localized text.
            if (errorResponse != null && request != null) {
                showError(errorResponse.reasonPhrase ?: stringResolver.getString(RateTextKeys.FailedToLoadInfo))
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request turns into the text "null" here and is compared as such. Returning
            // false lets the WebView load the URL itself, so the result page still opens while the
            // event is dispatched.
            processUrl(request?.url.toString())
            return false
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Same handling as the request-based overload, kept for platforms that call only the
            // string form.
            processUrl(url)
            return false
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Unlike the legacy overload, this one shows nothing when the request or the error is
            // null.
            if (error != null && request != null) {
                showError(error.description.toString())
            }
        }
    }

    @Composable
    override fun ComposeScreenContent() = WebPaymentContent()

    @Composable
    private fun WebPaymentContent() {
        // Both flags come from the view model. Any change recomposes this screen, but it does not
        // rebuild the WebView.
        val loadingState by viewModel.loading.collectAsState()
        val dialogState by viewModel.completePaymentDialogVisible.collectAsState()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0xFFFFFFFF), shape = RectangleShape)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.Start
            ) {
                Header(onBackPressed = { viewModel.dispatch(WebPaymentEvent.OnBackPressed) })

                // The factory runs only when the view first enters the composition. The page is
                // therefore loaded once, not on every recomposition.
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { context ->
                        ZenleriaWebView(context).apply {
                            webViewClient = webViewClientControl
                            // A null process URL is replaced by an empty string before loading.
                            loadUrl(orderInfo.payment.processUrl.orEmpty())
                        }
                    }
                )
            }

            // Box children are drawn in order, so the dialog sits above the WebView. The loading
            // overlay, drawn last, covers both.
            if (dialogState) {
                // Confirming cancel calls the closure object built from this fragment. Dismissing
                // the dialog or pressing "Pay" only dispatches ContinuePayment.
                CancelConfirmationDialog(
                    onCancelConfirm = WebPaymentFragmentWebPaymentContentClosure1x2(this@WebPaymentFragment),
                    onDismissClick = { viewModel.dispatch(WebPaymentEvent.ContinuePayment) }
                )
            }

            if (loadingState) {
                LoadingData()
            }
        }
    }

    @Composable
    private fun Header(onBackPressed: () -> Unit) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The toolbar back button sends the same event as the system back press in
            // onBackPressed. Both routes are handled identically by the view model.
            IconButton(
                onClick = onBackPressed,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = localizedString(RateTextKeys.OrderPaymentCardTitle),
                style = AppTypography.title,
                color = Color(0xFF333333)
            )
        }
    }

    @Composable
    private fun CancelConfirmationDialog(
        onCancelConfirm: () -> Unit,
        onDismissClick: () -> Unit,
    ) {
        AppDialog(onDismissRequest = onDismissClick) {
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // The primary "Pay" button only dismisses the dialog and keeps the payment page
                // open; "Cancel" confirms leaving payment.
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    localizedString(RateTextKeys.OrderPaymentExitTitle),
                    textAlign = TextAlign.Center,
                    style = AppTypography.title,
                )
                Spacer(modifier = Modifier.height(12.dp))
                PrimaryButton(
                    modifier = Modifier.width(220.dp),
                    text = localizedString(RateTextKeys.Pay),
                    onClick = onDismissClick,
                )
                Spacer(modifier = Modifier.height(10.dp))
                SecondaryButton(
                    modifier = Modifier.width(220.dp),
                    text = localizedString(RateTextKeys.Cancel),
                    onClick = onCancelConfirm,
                )
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }

    @Composable
    fun LoadingData() {
        // The composition loads asynchronously. Until it is ready, only the dimmed backdrop is
        // visible.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.animation_logo_sign_loader)
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color(0x66000000),
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            LottieAnimation(
                composition = composition,
                iterations = LottieConstants.IterateForever
            )
        }
    }

    override fun onBackPressed() {
        viewModel.dispatch(WebPaymentEvent.OnBackPressed)
    }

    internal fun close() {
        // orderRouter is nullable. When it is null this call does nothing and no order screen
        // opens.
        orderRouter?.openOrder(orderInfo.orderId)
    }

    private fun showError(error: String) {
        // LENGTH_LONG keeps the message visible longer than the short toast. Repeated errors from
        // one page queue several toasts.
        Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
    }

    /**
     * Parcelize generates the Parcelable code, so the whole OrderInfo travels with the fragment
     * arguments that getFragmentArgs reads.
     */
    @Parcelize
    data class Args(val orderInfo: OrderInfo) : ScreenArgs()
}
