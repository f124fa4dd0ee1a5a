/*
 * Shows a WebView in a white, rounded FrameLayout with a Lottie loading view on top, for
 * subclasses to supply. onCreateView builds the container and adds both views. onViewCreated
 * attaches a scroll listener and a WebViewClient, then calls the subclass's loadUrl. The client
 * shows the animation when a page starts and hides it when the page finishes. onStop halts
 * loading, and the Compose content is left empty.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Фрагмент для работы с веб-вью.
 */
internal abstract class BaseWebViewFragment<ARGS : ScreenArgs> : BaseComposeFragment<ARGS?, Void>(0) {

    override lateinit var viewmodel: Void

    override val heightType: SizeMode = SizeMode.MATCH_PARENT

    /**
     * Built by the subclass's createWebView and first used in onCreateView, before onViewCreated
     * attaches its listeners.
     */
    val zenleriaWebView: WebView by lazyView(::createWebView)

    val lottieAnimationView: LottieView by lazyView(viewProvider = { LottieView(requireContext()) })

    open val cornerRadiusDp: Dp = 16.dp

    @Composable
    override fun ComposeScreenContent() {
        // no-op
    }

    abstract fun loadUrl()

    abstract fun createWebView(): WebView

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        val frameLayout = FrameLayout(requireContext())
        frameLayout.apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Converts dp to pixels with the system display density; for example, 16dp at
                // density 2.0 gives a 32px radius.
                cornerRadius = cornerRadiusDp.value * Resources.getSystem().displayMetrics.density
                setColor(Color.WHITE)
            }
            // Clips children to the rounded background so web content does not paint past the
            // corners.
            clipToOutline = true
            addView(zenleriaWebView)
            // Added after the WebView so it draws on top of the page while visible.
            addView(lottieAnimationView)
        }
        return frameLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        zenleriaWebView.setOnScrollChangeListener(BottomSheetScrollListener(this))
        // Replaces any client that createWebView may have set.
        zenleriaWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return onShouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoadingAnimation()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideLoadingAnimation()
            }
        }
        // Runs after the client is installed so the first page start shows the animation.
        loadUrl()
    }

    private fun showLoadingAnimation() {
        lottieAnimationView.visibility = View.VISIBLE
    }

    private fun hideLoadingAnimation() {
        lottieAnimationView.visibility = View.GONE
    }

    /**
     * Этот метод вызывается для каждого перехода в вебвью с фрагмента.
     */
    open fun onShouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Здесь можно запретить, например, открывать другие урлы и показывать заглушку ошибки
        return false
    }

    override fun onStop() {
        super.onStop()
        zenleriaWebView.stopLoading()
    }
}
