/*
 * Drives a dialog where the user types a product quantity by hand and adds it to the basket. On
 * creation it loads the product by the launcher's id into the product flow and, after a short
 * pause, asks the view to focus the input. Pressing add parses the typed amount, snaps it to the
 * product's step and weight range, then adds it, checking age first for alcohol. One-shot outcomes
 * go out on event, and the view calls onEventHandled to reset it to Idle.
 */
package kz.zenleria.arbuzkz.product.manual.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.basket.domain.usecase.AddToBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.CheckBasketAlcoholUseCase
import kz.zenleria.arbuzkz.product.alert.alco.acceptedAlcoAge
import kz.zenleria.arbuzkz.product.details.domain.GetProductDetailsUseCase
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource

import unnamed.Router
import unnamed.TabState
import unnamed.toTabState

class ProductManualInputViewModel(
    private val launcher: ProductManualInputDialogArgs,
    private val router: Router,
    private val addToBasket: AddToBasketUseCase,
    private val getProductDetailsUseCase: GetProductDetailsUseCase,
    private val checkBasketAlcohol: CheckBasketAlcoholUseCase
) : ViewModel() {

    private val _amount = MutableStateFlow("")
    val amount = _amount.asStateFlow()

    private val _state = MutableStateFlow<State>(State.Idle)
    val state = _state.asStateFlow()

    /**
     * With no replay, an event emitted while nothing is collecting is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    private val _product = MutableStateFlow<TabState>(TabState.Idle)
    val product = _product.asStateFlow()

    init {
        viewModelScope.launch {
            val product = getProductDetailsUseCase(launcher.productId)

            // A failed load sends the failure event and still publishes the failed result as the
            // product state.
            if (product.exceptionOrNull() != null) {
                _event.emit(Event.OnProductLoadFailed)
            }

            _product.emit(product.toTabState())
        }

        viewModelScope.launch {
            // Request focus for the input field after a short delay
            delay(50)

            _event.emit(Event.FocusField)
        }
    }

    private fun executeAddToBasket(
        product: Product,
        quantity: Double,
        source: ProductSource,
        collectionName: String,
    ) {
        viewModelScope.launch {
            if (!product.isAlcohol) {
                addToBasket(product, quantity, source, collectionName)

                _event.emit(Event.OnProductAdded)
            } else {
                // If the age check itself fails, nothing is added and no event is sent.
                val isAdult = checkBasketAlcohol().getOrElse { return@launch }

                val isAcceptedAlcoAge = acceptedAlcoAge

                // Either the check result or the stored accepted flag is enough to allow the add.
                if (isAdult || isAcceptedAlcoAge) {
                    addToBasket(product, quantity, source, collectionName)

                    _event.emit(Event.OnProductAdded)
                } else {
                    _event.emit(Event.ShowingAlcoAlert)
                }
            }
        }
    }

    fun onAddToBasketClicked() = viewModelScope.launch {
        // A comma is taken as the decimal separator, so "1,5" parses as 1.5.
        val value = amount.value.replace(',', '.').toDoubleOrNull()

        if (value == null) {
            _state.emit(State.InvalidFormat)
            return@launch
        }

        // Does nothing while the product is not loaded or failed to load.
        val product = (_product.value as? TabState.Success)?.value as? Product ?: return@launch

        // Round down to the quantity step, then clamp to the allowed weight range
        val mod = value % product.quantityMinStep
        // For example, 1.7 with step 0.5 leaves 0.2 and gives 1.5; with range 1.0 to 3.0 it stays
        // 1.5, while 0.3 becomes 0.0 and is raised to 1.0.
        val fixedWeight = value - mod

        // coerceIn throws when the minimum exceeds the maximum, so clamping is skipped in that
        // case.
        val correctedWeight = if (product.weightMin > product.weightMax) {
            fixedWeight
        } else {
            fixedWeight.coerceIn(product.weightMin, product.weightMax)
        }

        _state.emit(State.Idle)
        executeAddToBasket(product, correctedWeight, launcher.source, launcher.collectionName)
    }

    fun onInputValue(value: String) = viewModelScope.launch {
        _amount.emit(value)
        // Editing clears any earlier invalid-format state.
        _state.emit(State.Idle)
    }

    fun onEventHandled() = viewModelScope.launch {
        _event.emit(Event.Idle)
    }

    fun onDismiss() {
        // Reports true to the caller under the ONBOARDING_FINISHED key.
        router.sendResult(true, ONBOARDING_FINISHED)
    }

    fun updateBasket() {
        // Reruns the same parse-and-add path on the current amount.
        onAddToBasketClicked()
    }

    sealed interface Event {
        object Idle : Event
        object OnProductAdded : Event
        object ShowingAlcoAlert : Event
        object FocusField : Event
        object OnProductLoadFailed : Event
    }

    sealed interface State {
        object Idle : State
        object InvalidFormat : State
    }

    companion object {
        const val ONBOARDING_FINISHED = "onboarding_finished"
    }
}
