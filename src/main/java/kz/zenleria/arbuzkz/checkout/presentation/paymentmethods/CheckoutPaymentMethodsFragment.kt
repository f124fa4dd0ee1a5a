/*
 * Shows a checkout screen in Jetpack Compose where the user picks one payment method from a list.
 * The fragment reads its Args lazily and hands them to a view model that Koin builds. It then
 * renders two flows from that view model. The list flow switches between loading, failure and a
 * list of rows, and the selection flow marks which row is highlighted. Row taps, retries and the
 * confirm button all call back into the view model, and an analytics event is logged once the view
 * exists.
 */
package kz.zenleria.arbuzkz.checkout.presentation.paymentmethods

import android.os.Bundle
import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AppTheme
import unnamed.BaseComposeFragment
import unnamed.PrimaryButton
import unnamed.TabState
import unnamed.ViewModelContract
import androidx.compose.material.Divider
import unnamed.ScreenArgs
import unnamed.StringKey
import unnamed.stringResource

class CheckoutPaymentMethodsFragment : BaseComposeFragment(0) {

    /**
     * The base class's view model slot is left null, and this screen works through viewModel below
     * instead.
     */
    override val viewmodel: ViewModelContract? = null

    /**
     * The arguments are resolved only on first access, by the view model factory or by the
     * analytics call.
     */
    override val args: Args by lazy(CheckoutPaymentMethodsFragmentSpecialInlinedGetFragmentArgsClosure(this))

    /**
     * Koin receives args as the construction parameter, so reading viewModel for the first time
     * also forces args to load.
     */
    internal val viewModel: CheckoutPaymentMethodsViewModel by viewModel { parametersOf(args) }

    @Composable
    private fun CheckoutPaymentMethodsContent() {
        // Each emission from these flows triggers recomposition of this content.
        val paymentMethods by viewModel.paymentMethods.collectAsState()
        val selectedPaymentMethod by viewModel.selectedPaymentMethod.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFFFFF))
                .testTag("screen_payment_type")
        ) {
            Header()
            Spacer(modifier = Modifier.height(32.dp))
            // Switching between loading, failure and success states is animated, keyed on the
            // current paymentMethods value.
            AnimatedContent(
                targetState = paymentMethods,
                label = "payment_methods"
            ) { resource ->
                when (resource) {
                    is TabState.Failure -> CheckoutPaymentMethodsFailed { viewModel.fetchPaymentMethods() }
                    TabState.Loading -> CheckoutPaymentMethodsLoading()
                    is TabState.Success -> LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("list_payment_types")
                    ) {
                        // The Success payload is cast to the list type this screen renders, so the
                        // element type is not checked here.
                        @Suppress("UNCHECKED_CAST")
                        val methods = resource.data as List<PaymentMethod>
                        itemsIndexed(methods) { index, paymentMethod ->
                            PaymentMethodRow(
                                paymentMethod = paymentMethod,
                                isSelected = paymentMethod == selectedPaymentMethod,
                                onClick = { viewModel.onMethodSelected(it) }
                            )
                            // Dividers go only between rows. With three methods, lastIndex is 2,
                            // so dividers follow index 0 and 1 but not the last row.
                            if (index < methods.lastIndex) {
                                Divider(
                                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                                    color = Color(0xFFF5F5F5),
                                )
                            }
                        }
                    }
                    // Nothing is shown before loading starts
                    else -> Unit
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The confirm button sends the selected method back to the checkout form.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .testTag("button_confirm_payment_type"),
                text = stringResource(StringKey.Verify),
                onClick = { viewModel.onMethodSelectedConfirm() },
            )
        }
    }

    /**
     * The failure state is a single button near the top whose text reports the error and whose
     * click runs the retry callback.
     */
    @Composable
    private fun CheckoutPaymentMethodsFailed(onClick: () -> Unit) = Box(
        modifier = Modifier.fillMaxSize()
    ) {
        PrimaryButton(
            modifier = Modifier.align(Alignment.TopCenter),
            text = stringResource(StringKey.CheckoutGetPaymentMethodFailed),
            onClick = onClick
        )
    }

    /**
     * The loading state is a spinner pinned to the top centre of the available space.
     */
    @Composable
    private fun CheckoutPaymentMethodsLoading() = Box(
        modifier = Modifier.fillMaxSize()
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            color = Color(0xFF53C95A)
        )
    }

    /**
     * The screen title is centred, with 32dp of padding above it.
     */
    @Composable
    private fun Header() = Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp)
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(StringKey.Payment),
            color = Color(0xFF333333),
            style = AppTheme.typography.title
        )
    }

    /**
     * The base fragment calls this hook to get the screen's composable content.
     */
    @Composable
    override fun ComposeScreenContent() {
        CheckoutPaymentMethodsContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged after super.onViewCreated, once per view creation, so it fires again if the view
        // is recreated.
        logCheckoutEvent()
    }

    /**
     * The event carries specialPaymentMethod of the method passed in, falling back through orEmpty
     * when none was selected.
     */
    private fun logCheckoutEvent() =
        ECommerceKit.log(ECommerceEvent.ChoosePaymentType(args.selectedMethod?.specialPaymentMethod().orEmpty()))

    /**
     * Parcelize generates the Parcelable code, so these arguments can be stored in and restored
     * from a Bundle.
     */
    @Parcelize
    data class Args(
        val isExpressSelected: Boolean,
        val selectedMethod: PaymentMethod?
    ) : ScreenArgs()

    companion object {
        const val PAYMENT_METHOD = "method"
    }
}
