/*
 * Shows a card payment page as a Compose screen. A top app bar holds a back button, and a WebView
 * beneath it renders HTML returned by the view model's successRedirectData. The view model is
 * scoped to the R.id.orders navigation graph, so it is shared with the other destinations of that
 * graph rather than owned by this fragment. The back icon pops the navigation back stack directly
 * and does not consult the view model.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.paybox

import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import javax.inject.Inject
import kz.zenleria.arbuzkz.R

class PayBoxPaymentCardFragment : BaseComposeFragment() {

    /**
     * The navigation key reuses the companion constant, so callers that pass arguments and this
     * screen agree on one key.
     */
    override val navigationKey: String = ARGS_KEY

    @Inject
    override lateinit var cl: CombinedLoadStates

    @Inject
    override lateinit var dispatchers: Dispatchers
    /**
     * navGraphViewModels keeps the view model alive while the R.id.orders graph is on the back
     * stack, even after this fragment is gone.
     */
    private val viewModel: PayBoxPaymentCardViewModel by navGraphViewModels(R.id.orders)

    @Composable
    override fun ComposeUi() {
        // Navigation-bar and IME insets are padded, so the WebView content stays clear of the
        // system bar and the keyboard.
        Scaffold(modifier = Modifier
            .navigationBarsPadding()
            .imePadding(),
            backgroundColor = ZenleriaTheme.colors.surfaceActive,
            topBar = {
                TopAppBar(
                    backgroundColor = ZenleriaTheme.colors.surface,
                    title = {
                        Text(
                            text = stringResource(id = R.string.payment_with_card),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = { findNavController().popBackStack() }) {
                            Icon(
                                painter = painterResource(id = R.drawable.icons_system_back),
                                tint = ZenleriaTheme.colors.contentPrimary,
                                contentDescription = null,
                            )
                        }
                    },
                    elevation = 0.dp,
                )
            }) {
            Column(modifier = Modifier.padding(it)) {
                // weight(1f) lets the WebView take all height left in the Column below the top
                // bar.
                WebView(modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                    state = rememberWebViewStateWithHTMLData(viewModel.successRedirectData()),
                    client = remember { object : AccompanistWebViewClient() {} },
                    onCreated = { webView -> webView.apply {
                        // The created android WebView gets a plain WebViewClient assigned directly
                        // in onCreated.
                        webViewClient = object : WebViewClient() {}
                    }})
            }
        }
    }

    companion object {
        /**
         * Key under which this screen's navigation arguments are stored.
         */
        const val ARGS_KEY = "args_key"
    }
}
