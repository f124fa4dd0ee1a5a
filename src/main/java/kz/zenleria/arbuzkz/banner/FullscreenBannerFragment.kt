/*
 * Shows a banner web page in a WebView inside a draggable bottom sheet and logs view, click and
 * close analytics events for it. loadUrl reads the stored token and loads the banner URL with a
 * Bearer authorization header, or dismisses the sheet when no token is stored. onViewCreated logs
 * a VIEW event. Each URL the page tries to open is logged as CLICK or CLOSE, passed to the router
 * under BANNER_CLICK_KEY, and then the sheet is dismissed.
 */
package kz.zenleria.arbuzkz.banner

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView

import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.common.presentation.view.ZenleriaWebView
import kz.zenleria.arbuzkz.core.storage.TokenSharedStorage

import org.koin.android.ext.android.inject

import unnamed.BaseComposeFragment
import unnamed.BottomSheetHost
import unnamed.QueuedBottomSheetManager
import unnamed.Router
import unnamed.ScreenArgs
import unnamed.WebViewHost
import unnamed.handleUrl
import unnamed.dismissed
import unnamed.getFragmentArgs

class FullscreenBannerFragment : WebViewHost<FullscreenBannerFragment.Args>(), BottomSheetHost {

    @Parcelize
    data class Args(val banner: FullscreenBanner?) : ScreenArgs()

    private val router: Router by inject()

    override val args: Args by getFragmentArgs()

    override val bottomSheetDialog: BaseComposeFragment
        get() = this
    override val queuedBottomSheetManager: QueuedBottomSheetManager by inject()
    override val isDraggable: Boolean = true

    override fun createWebView(): WebView = ZenleriaWebView(requireContext())

    override fun loadUrl() {
        val context = requireContext().applicationContext
        val token = TokenSharedStorage(context).token
        // Without a stored token the banner is never loaded, and the sheet closes straight away.
        if (token != null) {
            val headers = mapOf(
                "Authorization" to "Bearer $token"
            )
            // A null banner or null url still triggers a load, with an empty string as the URL.
            zenleriaWebView.loadUrl(args.banner?.url.orEmpty(), headers)
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ECommerceKit.log(
            ECommerceEvent.BannerFullscreen(
                args.banner?.id.orEmpty(),
                ECommerceEvent.BannerFullscreen.ActionType.VIEW,
                args.banner?.url.orEmpty()
            )
        )
    }

    override fun onShouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        request?.url?.let { url ->
            processEvent(url.toString())
            router.handleUrl(url.toString(), BANNER_CLICK_KEY)
            dismissAllowingStateLoss()
        }
        // false is returned for every request, including ones already handed to the router.
        return false
    }

    /**
     * Only an exact string match with the home page address counts as CLOSE. For example, the same
     * address with a query string or without the trailing slash is logged as CLICK.
     */
    private fun processEvent(url: String) {
        // Navigating to the home page counts as closing the banner
        val actionType = if (url == "https://shop.example/") {
            ECommerceEvent.BannerFullscreen.ActionType.CLOSE
        } else {
            ECommerceEvent.BannerFullscreen.ActionType.CLICK
        }
        ECommerceKit.log(
            ECommerceEvent.BannerFullscreen(
                args.banner?.id.orEmpty(),
                actionType,
                args.banner?.url.orEmpty()
            )
        )
    }

    companion object {
        /**
         * Key that goes with every url this banner passes to the router.
         */
        const val BANNER_CLICK_KEY = "banner.click.key"
    }
}
