/*
 * Shows the referral program web page in a Compose screen: a header with a back button and a title
 * sits above an embedded web view that loads the referral URL with the stored token. The web view
 * client reports page start and finish as Loading actions, and the view model's isLoading state
 * shows or hides a full-screen loader over the web view. onViewCreated attaches that client and
 * logs a page view event with the source and referrer from the arguments. Share and copy callbacks
 * coming from the page are logged with the referral code.
 */
package kz.zenleria.arbuzkz.profile.referral.presentation

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.common.presentation.entity.WebViewActionHandler
import kz.zenleria.arbuzkz.common.presentation.view.ZenleriaWebView
import kz.zenleria.arbuzkz.core.storage.TokenSharedStorage
import kz.zenleria.arbuzkz.di.BuildConfigKey
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import unnamed.AppTheme
import unnamed.BaseMviFragment
import unnamed.UiAction
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.getFragmentArgs
import unnamed.localizedString

class ReferralProgramFragment : BaseMviFragment(0) {

    /**
     * Arguments are read lazily from the fragment. referralCode is required and goes into the
     * share and copy logs, while source and referrer only feed the page view event.
     */
    override val args: Args by getFragmentArgs()
    @Parcelize
    data class Args(
        val source: Source? = null,
        val referrer: ProductReferrer?,
        val referralCode:String
    ) : ScreenArgs()


    /**
     * Actions passed to sendAction reach this view model, and its isLoading state drives the
     * loader overlay.
     */
    override val viewmodel: ReferralProgramViewModel by viewModel()

    /**
     * The page address is supplied by Koin under the URL_REFERRAL_PROGRAM qualifier.
     */
    private val referralUrl:String by inject(named(BuildConfigKey.URL_REFERRAL_PROGRAM))

    /**
     * The web view is created once, on first access, and then reused. The same instance gets its
     * client in onViewCreated and is returned by the AndroidView factory. Its callback routes page
     * actions to onWebViewHandler.
     */
    private val zenleriaWebView: ZenleriaWebView by lazy {
        ZenleriaWebView(requireContext()) { onWebViewHandler(it) }
    }

    // The page is only opened when a token is stored; it is sent as a bearer header
    private fun loadUrlWithAuth(webView: WebView) {
        // Each call builds a new TokenSharedStorage from the web view's context.
        val token = TokenSharedStorage(webView.context).token
        // When the token is null, nothing is loaded and the web view stays empty.
        token?.let {
            val bearerToken = "Bearer $it"
            val headers = mapOf("Authorization" to bearerToken)
            webView.loadUrl(referralUrl, headers)
        }
    }

    /**
     * This single lazy client is shared by every page load in this web view.
     */
    private val webViewClient by lazy {
        object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each page start marks the screen as loading. The null check on view only guards
                // the send.
                view?.let { sendAction(ReferralProgramAction.Loading(true)) }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // A finished page clears the loading flag, which removes the overlay.
                view?.let {
                    sendAction(ReferralProgramAction.Loading(false))
                }
            }
        }
    }

    @Composable
    override fun ComposeScreenContent() {
        // Every UI action from the composables is forwarded to sendAction unchanged.
        ReferralProgramContent(
            onAction = { sendAction(it) }
        )
    }

    @Composable
    private fun Header(onAction: (UiAction) -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        ) {
            IconButton(
                modifier = Modifier
                    .align(Alignment.CenterStart),
                onClick = { onAction.invoke(ReferralProgramAction.OnBackPressed) }
            ) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }

            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = localizedString(RateTextKeys.ReferralPageTitle),
                color = Color(0xFF333333),
                style = AppTheme.typography.title,
            )
        }
    }

    @Composable
    private fun ReferralProgramContent(onAction: (UiAction) -> Unit) {

        // The content recomposes whenever isLoading changes, which adds or removes the overlay.
        val isLoading by viewmodel.isLoading.collectAsState()
        // The loader animation is read from a raw resource and remembered across recompositions.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_logo_sign_loader))

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .statusBarsPadding()
                .testTag("screen_referral")
        ) {
            Header(onAction)

            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The factory runs when the AndroidView node is first created, so the
                // authenticated load does not repeat on recomposition.
                AndroidView(
                    factory = { zenleriaWebView.apply { loadUrlWithAuth(this) } },
                    modifier = Modifier.fillMaxSize()
                )
                // The overlay is declared after the web view inside the Box, so it draws on top.
                // Its opaque white background hides the page while it keeps loading underneath.
                if (isLoading) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        LottieAnimation(
                            composition = composition,
                            iterations = LottieConstants.IterateForever,
                        )
                        Text(
                            text = localizedString(RateTextKeys.Loading),
                            style = AppTheme.typography.body,
                        )
                    }
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The client must be attached here so that page start and finish events reach the loading
        // state.
        zenleriaWebView.setWebViewClient(webViewClient)
        // The view event is logged on every view creation, including recreation after a
        // configuration change.
        ECommerceKit.log(
            ECommerceEvent.ViewReferralPromoPage(
                args.source,
                args.referrer
            )
        )
    }

    internal fun onWebViewHandler(handler: WebViewActionHandler) {
        // Each handled web view action logs the referral code from the arguments through
        // ReferralLogger.
        when (handler) {
            WebViewActionHandler.ShareHandler -> ReferralLogger.logShareReferralLink(args.referralCode)
            WebViewActionHandler.CopyHandler -> ReferralLogger.logCopyReferralLink(args.referralCode)
        }
    }

}
