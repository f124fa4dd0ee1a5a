/*
 * Shows a card-selection bottom sheet in Compose. The sheet reads its parcelled Args, builds a
 * CardSelectionViewModel from them, and collects that view model's flows into CardSelectionScreen.
 * User choices go back to the view model in two ways: by dispatching actions, or by emitting
 * straight into its selected-method flow. Errors are shown as long toasts.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardselection

import android.os.Parcelable
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.collections.immutable.toPersistentList
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseComposeFragment
import unnamed.LocalStringProvider
import unnamed.ScreenArgs
import unnamed.getErrorText
import unnamed.getFragmentArgs
import unnamed.ViewModelContract

class CardSelectionBottomSheet : BaseComposeFragment(0) {

    /**
     * The base contract gets no view model here; the screen uses the separate viewModel property
     * below.
     */
    override val viewmodel: ViewModelContract? = null

    override val args: Args by getFragmentArgs()

    /**
     * Koin gets the subscription info first and the selected card id second, so the view model's
     * parameters must keep that order.
     */
    val viewModel: CardSelectionViewModel by viewModel {
        parametersOf(args.subscriptionInfo, args.selectedCardId)
    }

    @Composable
    override fun ComposeScreenContent() {
        // The screen sees Idle until the event flow emits its first value.
        val event by viewModel.uiEvent.collectAsState(initial = CardSelectionEvent.Idle)
        val paymentMethods by viewModel.paymentMethods.collectAsState()
        val selectedPaymentMethod by viewModel.selectedPaymentMethod.collectAsState()
        val textProvider = LocalStringProvider.current
        CardSelectionScreen(
            paymentMethods = paymentMethods.toPersistentList(),
            selectedPaymentMethod = selectedPaymentMethod,
            isLoading = false,
            uiEvent = event,
            onSelectPaymentMethod = {
                viewModel.selectedPaymentMethod.tryEmit(it)
            },
            onNewCardSelected = {
                viewModel.dispatch(CardSelectionViewModel.Action.NewCardSelected(it))
            },
            onExistingCardSelected = {
                viewModel.dispatch(CardSelectionViewModel.Action.ExistingCardSelected())
            },
            onSelectClicked = { viewModel.onSelectClicked() },
            onEventHandled = { viewModel.onEventHandled() },
            onError = {
                val toast = getErrorText(it, textProvider, null)
                Toast.makeText(requireContext(), toast, Toast.LENGTH_LONG).show()
            }
        )
    }

    @Parcelize
    data class Args(
        val subscriptionInfo: SubscriptionInfo,
        val selectedCardId: String?
    ) : ScreenArgs(), Parcelable

    companion object {
        const val NEW_CARD_SELECT_RESULT = "newCardSelectResult"
        const val EXISTING_CARD_SELECT_RESULT = "existingCardSelectResult"
    }
}
