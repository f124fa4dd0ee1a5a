/*
 * Reacts to values observed on the owning fragment's view model. Kind 0 just refreshes the
 * fragment. Any other kind treats the value as a ScreenState: it first hides the button bar and
 * reapplies the view model's availability, and then adjusts the views for the particular state.
 */
package unnamed

import androidx.lifecycle.ViewModel

// wraps closure used for observing changes of ViewModel properties
class StateObserver(
    val owner: YandexPayFragment,
    val kind: Int,
) : ChangeObserver2 {
    override fun onChanged(value: Any?) {
        val owner = owner
        when (kind) {
            0 -> owner.refreshState()
            else -> {
                // In this branch the cast throws if the value is not a ScreenState.
                val ex = (value as ScreenState)
                owner.hideButtonBar()
                owner.applyAvailability((owner.viewModel().isAvailable()))

                // Idle, Closed, Hidden and list states repeat the hide-and-apply steps after
                // resetting the views.
                when {
                    ex == ScreenStates.Idle || ex == ScreenStates.Closed
                            || ex == ScreenStates.Hidden || ex is ListState -> {
                        owner.resetViews()
                        owner.hideButtonBar()
                        owner.applyAvailability((owner.viewModel().isAvailable()))
                    }

                    ex == ScreenStates.Ready -> {
                        owner.resetViews()
                        owner.hideButtonBar()
                        owner.applyAvailability((owner.viewModel().isAvailable()))

                        val hx = owner.viewModel()
                        val xw = hx.pendingPayment()
                        val router = hx.router
                        // Without a pending payment, Ready only resets the views. With one, it
                        // copies the request, options, label and config into PaymentArgs, opens
                        // them, and then emits OPENED.
                        if (xw != null) {
                            val args = PaymentArgs(xw.request, xw.options, xw.label, xw.config)
                            router.navigator.open(args)
                            router.events.emit(PaymentEvent.OPENED)
                        }
                    }

                    // Content with no failure forces availability to true. A timeout or rejection
                    // forces it to false and hides the bar. Any other failure type matches no
                    // branch and changes nothing further.
                    ex is ContentState -> when (ex.failure) {
                        null -> {
                            owner.resetViews()
                            owner.applyAvailability((true))
                        }

                        is FailureTimeout, is FailureRejected -> {
                            owner.applyAvailability((false))
                            owner.hideButtonBar()
                        }
                    }
                }
            }
        }
    }
}
