/*
 * Runs a card entry screen that moves from the card number to the expiry date and CVN and then to
 * a binding step, with its state kept in CardBindingViewModel. onViewCreated creates the view
 * binding, sets observers for the step, button, error and card state, restores or chooses the
 * first step, and attaches the three input fields to the view model's formatter and checkers.
 * onDestroyView detaches those fields before it drops the binding. The bind button and each
 * field's keyboard action call bindCardButtonTapped, which validates the current step and then
 * moves on, shows a field error, moves focus or starts binding through the store.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kz.zenleria.arbuzkz.R

internal class CardBindingFragment :
    ViewModelFragment<CardBindingViewModel>(R.layout.yandexpay_bind_card_fragment) {

    /**
     * Resolved lazily on first access, which happens inside the view model initializer below.
     */
    private val coreComponent by lazy(CoreComponentHolder::get)

    /**
     * Created on first access through the factory, and the factory calls requireActivity(), so the
     * first access must come after the fragment is attached.
     */
    val viewModel: CardBindingViewModel by viewModels(
        factoryProducer = {
            viewModelFactory {
                initializer {
                    CardBindingViewModel(requireActivity().application, coreComponent)
                }
            }
        }
    )

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Non-null only from onViewCreated until onDestroyView. Outside that window, requireBinding
     * throws IllegalArgumentException through requireNotNull.
     */
    private var binding: CardBindingBinding? = null

    val requireBinding: CardBindingBinding
        get() = requireNotNull(binding)

    /**
     * `also` runs its block before the value is returned. Every back request is therefore allowed,
     * but the keyboard is hidden and the view model is advanced first.
     */
    override fun allowsBack() = true.also {
        hideKeyboard()
        viewModel.advance()
    }

    /**
     * The error handlers are cleared and the fields unbound while the binding still exists.
     * Setting binding to null first would make each requireBinding call here throw.
     */
    override fun onDestroyView() {
        viewModel.apply {
            val cardNumberInput = requireBinding.yandexpayCardNumberInput
            cardNumberInput.setOnError(null)
            formatter.unbindFromView(cardNumberInput)

            val cvnInput = requireBinding.yandexpayCvnInput
            cvnInput.setOnError(null)
            fillingChecker.unbindFromView(cvnInput)

            val expirationDateInput = requireBinding.yandexpayExpirationDateInput
            expirationDateInput.setOnError(null)
            inputFields.unbindFromView(expirationDateInput)
        }
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.apply {
            // The step is stored by enum name. `!!` relies on currentStep having been set in
            // onViewCreated, and onViewCreated is the only place in this code that sets it.
            outState.putString(KEY_CURRENT_STATE, currentStep.value!!.name)
            outState.putParcelable(KEY_PREFILLED_DATA, pendingAction)
        }
    }

    override fun onStop() {
        super.onStop()
        // A null token removes every pending callback and message on this handler when the
        // fragment stops.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must come first, because each observer and setup step below reads requireBinding.
        binding = CardBindingBinding.bind(view)

        viewModel.apply {
            currentStep.distinctUntilChanged().observe(viewLifecycleOwner, {
                setupBindButton()
            })
            buttonEnabled.distinctUntilChanged().observe(viewLifecycleOwner, { enabled ->
                requireBinding.yandexpayBindCardButton.setDisabled(!enabled)
            })
            // The integer resource is converted to Long because runAfterDelay receives it.
            val errorHideTimeout = getApplication<Application>().resources
                .getInteger(R.integer.yandexpay_long_error_hide_timeout).toLong()
            // Each shown message schedules its own clear, using the resource timeout converted to
            // milliseconds as a Long; a newer message is not cleared by an older timer.
            errorMessage.observe(viewLifecycleOwner, { message ->
                requireBinding.yandexpayErrorText.apply {
                    text = message
                }
                // A null message only clears the text and schedules no timer.
                if (message != null) {
                    environment.runAfterDelay(errorHideTimeout) {
                        // The check compares with ==. If the same text is shown twice in a row,
                        // the first timer also clears the second showing before its own timeout
                        // ends.
                        if (errorMessage.value == message) {
                            errorMessage.value = null
                        }
                    }
                }
            })
            // While a card is sending, the button and all three fields are disabled. expandInputs
            // controls whether the expiry and CVN rows are shown.
            cardState.observe(viewLifecycleOwner, { cardState ->
                setInputsEnabled(!cardState.isSending)
                setSpacesVisible(cardState.expandInputs)
            })

            if (savedInstanceState != null) {
                // A missing step name falls back to CARD_NUMBER. Example: a saved BINDING with
                // neither boundCard nor failure becomes null here and then becomes CARD_DETAILS.
                var restoredStep: CardBindingState? = savedInstanceState
                    .getString(KEY_CURRENT_STATE, null)
                    ?.let { CardBindingState.valueOf(it) }
                    ?: CardBindingState.CARD_NUMBER
                // A restored binding step is only kept while the binding has a result or a failure.
                if (restoredStep == CardBindingState.BINDING) {
                    val status = environment.store.state.bindingStatus.value
                    if (status?.boundCard == null && status?.failure == null) {
                        restoredStep = null
                    }
                }
                currentStep.value = restoredStep ?: CardBindingState.CARD_DETAILS
                // If no card details were saved, the view model falls back to CardDetails.empty.
                pendingAction = savedInstanceState.getParcelable<CardDetails>(KEY_PREFILLED_DATA)
                    ?: CardDetails.empty
            } else {
                // On a fresh start, prefilled details skip the number step. Example: a non-empty
                // pendingAction starts at CARD_DETAILS.
                currentStep.value = if (pendingAction == CardDetails.empty) {
                    CardBindingState.CARD_NUMBER
                } else {
                    CardBindingState.CARD_DETAILS
                }
            }

            headerController.applyHeaderData(
                BackPressCallback(this::onBackPressed),
                requireBinding.yandexpayHeaderView
            )

            val cardNumberInput = requireBinding.yandexpayCardNumberInput
            // A blank number, such as whitespace only, counts as absent and uses the empty
            // formatter data.
            val cardNumberData = if (!pendingAction.cardNumber.isBlank()) {
                PrefilledCardNumberData(pendingAction.cardNumber, this::onCardNumberInputDone)
            } else {
                EmptyCardNumberData(this::onCardNumberInputDone)
            }
            formatter.bindToView(cardNumberData, cardNumberInput)
            cardNumberInput.setOnError(this::signalValidationError)
            cardNumberInput.setOnFocusGained(this::moveToCardNumberInput)
            // Inside apply, `this` is the view model, so the fragment's private handlers need the
            // qualified receiver. The unqualified references point to view model members.
            cardNumberInput.setOnKeyboardAction(this@CardBindingFragment::bindCardButtonTapped)
            cardNumberInput.setOnValueChanged(this@CardBindingFragment::onCardNumberChanged)

            val expirationDateInput = requireBinding.yandexpayExpirationDateInput
            inputFields.bindToView(ExpirationDateData(this::updateExpirationDate), expirationDateInput)
            expirationDateInput.setOnError(this::signalValidationError)
            expirationDateInput.setOnKeyboardAction(this@CardBindingFragment::bindCardButtonTapped)
            expirationDateInput.setOnValueChanged(this@CardBindingFragment::onExpirationDateChanged)

            val cvnInput = requireBinding.yandexpayCvnInput
            fillingChecker.bindToView(CvnData(this::updateCvn), cvnInput)
            cvnInput.setOnError(this::signalValidationError)
            cvnInput.setOnKeyboardAction(this@CardBindingFragment::bindCardButtonTapped)
            cvnInput.setOnValueChanged(this@CardBindingFragment::onCvnChanged)
        }

        setupBindButton()
    }

    /**
     * All three edit fields lose focus, and then the soft keyboard is hidden through the root
     * view's window token.
     */
    fun hideKeyboard() {
        requireBinding.apply {
            (yandexpayCardNumberInput.a.d as EditText).clearFocus()
            (yandexpayExpirationDateInput.a.d as EditText).clearFocus()
            (yandexpayCvnInput.a.d as EditText).clearFocus()
        }
        val root: View = requireBinding.root
        (root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(root.windowToken, 0)
    }

    /**
     * Focus moves only between the expiry and CVN fields. Example: if the date is complete and has
     * focus, the CVN field gets focus. If the card number has focus or both fields are complete,
     * nothing changes.
     */
    fun moveFocusToEmptyField() {
        requireBinding.apply {
            val dateComplete = viewModel.inputFields.isComplete()
            val cvnComplete = viewModel.fillingChecker.isComplete()
            if (dateComplete && cvnComplete) {
                return@apply
            }
            if (dateComplete && yandexpayExpirationDateInput.hasFocus) {
                (yandexpayCvnInput.a.d as EditText).apply {
                    requestFocus()
                    showKeyboard(this)
                }
            } else if (cvnComplete && yandexpayCvnInput.hasFocus) {
                (yandexpayExpirationDateInput.a.d as EditText).apply {
                    requestFocus()
                    showKeyboard(this)
                }
            }
        }
    }

    private fun showKeyboard(view: View) {
        // posting defers the request until after the current call returns, so it runs after
        // requestFocus.
        view.post {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, 0)
        }
    }

    /**
     * The enabled state is recomputed before rendering. This runs on every distinct step change
     * and once at the end of onViewCreated.
     */
    fun setupBindButton() {
        viewModel.updateButtonEnabled()
        viewModel.renderButton(requireContext(), requireBinding.yandexpayBindCardButton, ::bindCardButtonTapped)
    }

    private fun bindCardButtonTapped() {
        when (viewModel.currentStep.value!!) {
            CardBindingState.CARD_NUMBER -> {
                val error = viewModel.formatter.validate()
                if (error == null) {
                    // postValue applies the step later on the main thread, not synchronously.
                    viewModel.currentStep.postValue(CardBindingState.CARD_DETAILS)
                } else {
                    requireBinding.yandexpayCardNumberInput.b(error)
                }
            }
            CardBindingState.CARD_DETAILS -> {
                // Both the expiry and CVN validators must return null before binding starts.
                if (viewModel.inputFields.validate() == null && viewModel.fillingChecker.validate() == null) {
                    hideKeyboard()
                    viewModel.apply {
                        // The step is set synchronously before binding starts, so the view shows
                        // BINDING from that point.
                        currentStep.value = CardBindingState.BINDING
                        val store = environment.store
                        val card = NewCard(
                            pendingAction.cardNumber,
                            pendingAction.expirationMonth.toString(),
                            pendingAction.expirationYear.toString(),
                            pendingAction.cvn
                        )
                        // Store actions are passed through as a dispatch lambda, and doneBinding
                        // receives the outcome. BindCardAction is dispatched only after
                        // startCardBinding returns.
                        startCardBinding(
                            card,
                            PaymentServices.current().payApi(),
                            PaymentServices.current().diehardApi(),
                            { action -> store.dispatch(action) },
                            PaymentServices.current().runner,
                            this::doneBinding
                        )
                        store.dispatch(BindCardAction(card))
                    }
                } else {
                    // Show the error of the focused field first, otherwise move to a field that still needs input.
                    if (requireBinding.yandexpayExpirationDateInput.hasFocus) {
                        viewModel.inputFields.validate()?.let {
                            requireBinding.yandexpayExpirationDateInput.b(it)
                            return
                        }
                    } else if (requireBinding.yandexpayCvnInput.hasFocus) {
                        viewModel.fillingChecker.validate()?.let {
                            requireBinding.yandexpayCvnInput.b(it)
                            return
                        }
                    } else if (requireBinding.yandexpayCardNumberInput.hasFocus) {
                        viewModel.formatter.validate()?.let {
                            requireBinding.yandexpayCardNumberInput.b(it)
                            return
                        }
                    }
                    moveFocusToEmptyField()
                }
            }
            else -> Unit
        }
    }

    /**
     * The button and all three inputs are toggled together with one flag.
     */
    fun setInputsEnabled(enabled: Boolean) {
        requireBinding.apply {
            yandexpayBindCardButton.setDisabled(!enabled)

            yandexpayCardNumberInput.setDisabled(!enabled)

            yandexpayExpirationDateInput.setDisabled(!enabled)

            yandexpayCvnInput.setDisabled(!enabled)
        }
    }

    /**
     * The card number field stays visible. Only the expiry and CVN fields and their spacers are
     * toggled.
     */
    fun setSpacesVisible(visible: Boolean) {
        requireBinding.yandexpayExpirationDateInput.setVisible(visible)
        requireBinding.yandexpayCardNumberToExpirationDateSpace.setVisible(visible)
        requireBinding.yandexpayCvnInput.setVisible(visible)
        requireBinding.yandexpayExpirationDateToCvnSpace.setVisible(visible)
    }

    /**
     * Each field change recomputes the button state. The date and CVN handlers below do the same.
     */
    private fun onCardNumberChanged() {
        viewModel.updateButtonEnabled()
    }

    private fun onExpirationDateChanged() {
        viewModel.updateButtonEnabled()
    }

    private fun onCvnChanged() {
        viewModel.updateButtonEnabled()
    }

    /**
     * These bundle keys hold the step name and the parcelable pending card details across
     * recreation.
     */
    companion object {

        private const val KEY_CURRENT_STATE = "com.yandex.pay.CardBindingState"

        private const val KEY_PREFILLED_DATA = "com.yandex.pay.CardDetails"
    }
}
