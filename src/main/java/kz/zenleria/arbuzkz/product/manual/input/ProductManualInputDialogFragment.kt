/*
 * A dialog fragment shows a Compose screen for entering a product amount, backed by a Koin view
 * model created from the fragment args. The screen reads the view model's amount, product, state
 * and event flows, and sends typed values and the done action back to it. Each event is handled in
 * a LaunchedEffect and then acknowledged with onEventHandled. Dismissal notifies the view model
 * before the base dismissal runs.
 */
package kz.zenleria.arbuzkz.product.manual.input

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.product.alert.alco.AlcoProductAlert

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import unnamed.BaseComposeFragment
import unnamed.LocalStringProvider
import unnamed.StringKey
import unnamed.getFragmentArgs
import unnamed.showSnackbar
import unnamed.ViewModelContract

class ProductManualInputDialogFragment : BaseComposeFragment(0) {

    override val viewmodel: ViewModelContract? = null

    override val args: ProductManualInputDialogArgs by getFragmentArgs()

    /**
     * The view model gets args as its creation parameter, so args must be readable when viewModel
     * is first accessed.
     */
    private val viewModel: ProductManualInputViewModel by viewModel { parametersOf(args) }

    @Composable
    override fun ComposeScreenContent() {
        val amount by viewModel.amount.collectAsState()
        val product by viewModel.product.collectAsState()
        // Idle is the starting value until the event flow first emits.
        val event by viewModel.event.collectAsState(ProductManualInputViewModel.Event.Idle)
        val state by viewModel.state.collectAsState()
        // remember keeps one FocusRequester across recompositions, so the FocusField event focuses
        // the same field the screen attached it to.
        val focusRequester by remember { mutableStateOf(FocusRequester()) }
        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        val textProvider = LocalStringProvider.current

        ProductManualInputScreen(
            value = amount,
            product = product,
            textProvider = textProvider,
            focusRequester = focusRequester,
            state = state,
            keyboardController = softwareKeyboardController,
            onDoneClicked = { viewModel.onAddToBasketClicked() },
            onAmountChanged = { viewModel.onInputValue(it) }
        )

        // The effect restarts only when the event value changes, so the same event emitted twice
        // in a row is not handled again.
        LaunchedEffect(event) {
            when(event) {
                ProductManualInputViewModel.Event.Idle -> Unit
                ProductManualInputViewModel.Event.OnProductLoadFailed -> {
                    // The snackbar is skipped when the view is already null, but the dialog is
                    // dismissed either way.
                    view?.showSnackbar(textProvider, StringKey.ProductManualInputFailedToLoadProduct)
                    dismiss()
                }
                ProductManualInputViewModel.Event.ShowingAlcoAlert -> showAlcoAlert()
                ProductManualInputViewModel.Event.FocusField -> {
                    focusRequester.requestFocus()
                    softwareKeyboardController?.show()
                }
                ProductManualInputViewModel.Event.OnProductAdded -> {
                    ECommerceKit.log(
                        event = ECommerceEvent.UsedManualAdder
                    )
                    dismiss()
                }
            }
            // This runs after every branch, Idle included.
            viewModel.onEventHandled()
        }
    }

    private fun showAlcoAlert() {
        // Accepting updates the basket through the view model, and declining closes this input
        // dialog as well.
        val dialog = AlcoProductAlert(
            onAccept = { viewModel.updateBasket() },
            onDecline = { dismiss() }
        )

        // showNow adds the alert to the child fragment manager right away rather than scheduling
        // it.
        dialog.showNow(
            childFragmentManager,
            dialog.tag
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view model is told first, before the base class finishes dismissal.
        viewModel.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is logged each time the view is created, including when it is recreated.
        ECommerceKit.log(ECommerceEvent.ViewManualAdderWindow)
    }
}
