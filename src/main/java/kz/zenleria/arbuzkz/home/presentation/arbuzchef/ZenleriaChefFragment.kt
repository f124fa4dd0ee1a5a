/*
 * Shows the chef assistant page in a ZenleriaWebView inside Compose. The view is built once in the
 * AndroidView factory and given a JavaScript bridge whose callback dispatches FetchBasket to the
 * view model. It is then loaded with an Authorization header when a token is stored. Back presses
 * go to the same view model.
 */
package kz.zenleria.arbuzkz.home.presentation.arbuzchef

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kz.zenleria.arbuzkz.common.presentation.view.ZenleriaWebView
import kz.zenleria.arbuzkz.core.storage.TokenSharedStorage
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseMviFragment
import unnamed.ScreenArgs
import unnamed.ViewModelContract

/**
 * The chef assistant: its web page in the app's web view, signed in with the user's token. When a
 * recipe puts products in the cart the page calls `UpdateCart("update_cart")` and the cart is
 * fetched again.
 */
internal class ZenleriaChefFragment : BaseMviFragment() {

    override val args: ScreenArgs? = null

    /**
     * The base class's contract slot stays empty; the screen works through the Koin view model
     * below.
     */
    override val viewmodel: ViewModelContract? = null

    private val viewModel: ZenleriaChefViewModel by viewModel()

    @SuppressLint("JavascriptInterface")
    @Composable
    override fun ComposeScreenContent() {
        BackHandler { viewModel.dispatch(ZenleriaChefViewModel.Action.OnBackPressed) }
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                ZenleriaWebView(context).apply {
                    // Registered before loadUrl, since a WebView exposes added interfaces only to
                    // pages loaded after the call.
                    addJavascriptInterface(
                        UpdateCartEventJsInterface { viewModel.dispatch(ZenleriaChefViewModel.Action.FetchBasket) },
                        JS_INTERFACE,
                    )
                    // The token is read once, when the view is made; without one the page loads
                    // with no header. loadUrl's headers go only with this first request.
                    val token = TokenSharedStorage(context.applicationContext).token
                    val headers = if (token != null) mapOf("Authorization" to "Bearer $token") else emptyMap()
                    loadUrl(CHEF_URL, headers)
                }
            },
        )
    }

    companion object {
        /** The chef assistant's web app (the host the home feed opens in the web view). */
        const val CHEF_URL = "https://arbuzhai.zenleria.kz/"
        /**
         * Name under which page scripts reach the bridge object.
         */
        const val JS_INTERFACE = "Android"
    }
}
