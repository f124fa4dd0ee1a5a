/*
 * Drives a card-binding sheet through the steps CARD_NUMBER, CARD_DETAILS, BINDING and DONE, which
 * are held in currentStep. The field controllers feed updateButtonEnabled. Its result, together
 * with the step and the error state, drives bindButton, which pushes the title, enabled flag,
 * click handler and visual state onto the button. errorMessage merges a server error, mapped from
 * the parent session's store, with two local error ids. showError maps network failures to string
 * resources and shows them through showTemporaryError, which clears them after a configured
 * timeout. advance handles going back in a way that depends on the step.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import com.yandex.pay.core.ui.views.BindCardButton
import com.yandex.xplat.yandex.pay.NetworkServiceError
import kz.zenleria.arbuzkz.R

class SheetErrorReporter(application: Application, val parentViewModel: SessionViewModel, val metrica: MetricaTracker) :
    AppViewModel(application) {
    val stateMapper = SheetWindowProcessor(19)
    val buttonRenderer = FontStyleResolver(10)
    /**
     * Validates the card number; its validation error alone decides the button in the CARD_NUMBER
     * step.
     */
    val formatter = CardFormatter(
        InputValidator(1),
        FieldDescriptor(FieldKind.CARD_NUMBER_COLLAPSED_INPUT),
        application.resources
    )
    /**
     * Read together with throttler in the CARD_DETAILS step, for both focus and validity.
     */
    val fillingChecker = CvnController(InputValidator(0))
    val throttler = ExpirationDateController(ExpiryValidator())

    val inputFields = TypeCheckerAdapter(16)

    /**
     * Starts false and changes only when updateButtonEnabled runs. bindButton reads it with !!, so
     * it must never be set to null.
     */
    val buttonEnabled = MutableLiveData(false)
    val errorMessageRes = MutableLiveData<Int?>(null)
    val secondaryErrorRes = MutableLiveData<Int?>(null)

    /**
     * Each source calls resolveErrorMessage with its own tag, so the value that just changed takes
     * priority.
     */
    val errorMessage = MediatorLiveData<Int?>().apply {
        val serverError: MediatorLiveData<Int?> =
            Transformations.map(parentViewModel.session.store.state, BottomSheetOffsetCalculator(10))
        addSource(serverError) { resolveErrorMessage(this@apply, this@SheetErrorReporter, serverError, it, 1) }
        addSource(errorMessageRes) { resolveErrorMessage(this@apply, this@SheetErrorReporter, serverError, it, 2) }
        addSource(secondaryErrorRes) { resolveErrorMessage(this@apply, this@SheetErrorReporter, serverError, it, 3) }
        // Starts null until one of the sources emits.
        value = null
    }

    val cardState = Transformations.map(parentViewModel.session.store.state, SheetDesignEditor(10))

    var pendingAction = CardDetails.EMPTY
    /**
     * Several methods read this with !!, so it must always hold a step.
     */
    val currentStep = MutableLiveData(BindingStep.CARD_NUMBER)

    fun updateButtonEnabled() {
        // In CARD_DETAILS, a valid field that has focus is enough. For example, a valid expiry
        // with focus enables the button even while the CVN is empty; with neither field focused,
        // both must be valid.
        buttonEnabled.value = when (currentStep.value!!) {
            BindingStep.CARD_NUMBER -> formatter.validationError() == null
            BindingStep.CARD_DETAILS -> (throttler.field().hasFocus && throttler.isValid())
                    || (fillingChecker.field().hasFocus && fillingChecker.isValid())
                    || (!throttler.field().hasFocus && !fillingChecker.field().hasFocus && throttler.isValid() && fillingChecker.isValid())
            BindingStep.BINDING -> false
            BindingStep.DONE -> false
        }
    }

    /**
     * Bind card button data.
     */
    fun bindButton(bindContext: Context, bindCardButton: BindCardButton, onClick: () -> Unit) {
        // Branch order matters: any local or store error wins over the step, so the error state
        // shows even during BINDING.
        val state: BindCardButtonState? = when {
            errorMessageRes.value != null || parentViewModel.session.store.state.value?.error != null ->
                ErrorButtonState(bindContext.getString(R.string.card_binding_failure))

            currentStep.value == BindingStep.BINDING ->
                ProgressButtonState(bindContext.getString(R.string.card_binding_progress))

            currentStep.value == BindingStep.DONE ->
                DoneButtonState(bindContext.getString(R.string.card_binding_success))

            currentStep.value == BindingStep.CARD_NUMBER
                    || currentStep.value == BindingStep.CARD_DETAILS ->
                ActionItem(bindContext.getString(if (fillingChecker.isValid() && throttler.isValid() && currentStep.value == BindingStep.CARD_DETAILS)
                    R.string.card_binding_complete_filling_button_title
                else R.string.card_binding_caption),
                    buttonEnabled.value!!,
                    onClick)
            else -> null
        }
        // state is null only when currentStep holds null, and then the button is left untouched.
        if (state != null) {
            when (state) {
                is ActionItem -> {
                    bindCardButton.setTitle(state.title)
                    bindCardButton.setDisabled(!state.enabled)
                    bindCardButton.setOnClick(state.onClick)
                    bindCardButton.setState(ButtonViewState.NORMAL)
                    bindCardButton.b()
                }

                is ErrorButtonState -> {
                    bindCardButton.setTitle(state.title)
                    // States other than the action state disable the button and install an empty
                    // handler, so an earlier onClick can no longer fire.
                    bindCardButton.setDisabled(true)
                    bindCardButton.setOnClick {}
                    bindCardButton.setState(ButtonViewState.ERROR)
                    bindCardButton.b()
                }

                is ProgressButtonState -> {
                    bindCardButton.setTitle(state.title)
                    bindCardButton.setDisabled(true)
                    bindCardButton.setOnClick {}
                    bindCardButton.setState(ButtonViewState.PROGRESS)
                    bindCardButton.b()
                }

                is DoneButtonState -> {
                    bindCardButton.setTitle(state.title)
                    bindCardButton.setDisabled(true)
                    bindCardButton.setOnClick {}
                    bindCardButton.setState(ButtonViewState.DONE)
                    bindCardButton.b()
                }

                else -> {}
            }
        }
    }

    /**
     * Always returns true, so callers can treat back as handled in every step.
     */
    fun advance(): Boolean {
        val currentStep = currentStep.value!!
        when (currentStep) {
            BindingStep.CARD_NUMBER -> {
                // At the first step, going back reports the back event and finishes the sheet as a
                // user cancellation.
                metrica.report(BackEvent.INSTANCE)
                parentViewModel.navigator.finish(SheetResult.from(UserCancellation.INSTANCE))
            }
            BindingStep.CARD_DETAILS -> {
                // postValue updates asynchronously, while the other branches set the step
                // directly.
                this.currentStep.postValue(BindingStep.CARD_NUMBER)
            }
            BindingStep.BINDING -> {
                metrica.report(BackEvent.INSTANCE)
                val session = parentViewModel.session
                val api = AppViewModel.component().api()
                val action = CancelBindingAction()
                // Marks the in-flight request as cancelled before the cancel action is dispatched.
                // The casts throw if the client is not an ApiClient.
                val request = (api.client as ApiClient).pendingRequest as PendingRequest?
                if (request != null) {
                    request.cancelled = true
                }
                session.dispatch(action)
                // Returns to the details step so that the user can retry.
                this.currentStep.value = BindingStep.CARD_DETAILS
            }
            BindingStep.DONE -> parentViewModel.navigator.close()
        }
        return true
    }

    fun showError(error: NetworkServiceError) {
        // Cases follow the ordinals of the error kind.
        when (error.b.ordinal) {
            1, 8 -> {
                metrica.report(BindingErrorEvent.INSTANCE)
                showTemporaryError(R.string.yandexpay_authorization_reject_error)
            }

            2 -> showTemporaryError(R.string.yandexpay_network_error)

            3 -> {
                metrica.report(BindingErrorEvent.INSTANCE)
                showTemporaryError(R.string.yandexpay_3ds_failed_error)
            }

            4 -> {
                metrica.report(BindingErrorEvent.INSTANCE)
                showTemporaryError(R.string.yandexpay_expired_card_error)
            }

            5 -> {
                metrica.report(BindingErrorEvent.INSTANCE)
                showTemporaryError(R.string.yandexpay_invalid_processing_request_error)
            }

            6 -> {
                metrica.report(BindingErrorEvent.INSTANCE)
                showTemporaryError(R.string.yandexpay_limit_exceeded_error)
            }

            7 -> {
                metrica.report(BindingErrorEvent.INSTANCE)
                showTemporaryError(R.string.yandexpay_not_enough_funds_error)
            }

            9, 15 -> {
                metrica.report(BindingErrorEvent.INSTANCE)
                showTemporaryError(R.string.yandexpay_binding_cancelled_error)
            }

            10 -> {
                metrica.report(BindingErrorEvent.INSTANCE)
                showTemporaryError(R.string.yandexpay_technical_error)
            }

            11 -> {
                metrica.report(BindingErrorEvent.INSTANCE)
                showTemporaryError(R.string.yandexpay_payment_timeout_error)
            }

            13 -> {
                metrica.report(BindingErrorEvent.INSTANCE)
                showTemporaryError(R.string.yandexpay_restricted_card_error)
            }

            14 -> {
                metrica.report(BindingErrorEvent.INSTANCE)
                showTemporaryError(R.string.yandexpay_transaction_not_permitted_error)
            }

            else -> showTemporaryError(R.string.yandexpay_unknown_validation_problem)
        }
    }

    /**
     * Sets the message and schedules it to be cleared after a timeout read from an integer
     * resource. Every call schedules its own clear.
     */
    fun showTemporaryError(@StringRes errorMessageResId: Int) {
        errorMessageRes.value = errorMessageResId
        parentViewModel.scheduler(
            getApplication<Application>().resources.getInteger(R.integer.yandexpay_long_error_hide_timeout)
                .toLong(),
        ) {
            this.errorMessageRes.value = null
        }
    }

    companion object {
        /**
         * Updates [result] after one of its three sources changed: 1 is the server error,
         * 2 the shown error, 3 the secondary error; the changed value wins, the others follow as fallbacks.
         */
        @JvmStatic
        fun resolveErrorMessage(
            result: MediatorLiveData<Int?>,
            rt: SheetErrorReporter,
            serverError: MediatorLiveData<Int?>,
            prevErrorMessage: Int?,
            source: Int,
        ) {
            // Example: the timer clears errorMessageRes (source 2, value null) while serverError
            // is null and secondaryErrorRes is 7, so the result falls back to 7.
            result.value = when (source) {
                1 -> prevErrorMessage ?: rt.errorMessageRes.value ?: rt.secondaryErrorRes.value
                2 -> prevErrorMessage ?: serverError.value ?: rt.secondaryErrorRes.value
                3 -> prevErrorMessage ?: serverError.value ?: rt.errorMessageRes.value
                else -> null
            }
        }
    }
}
