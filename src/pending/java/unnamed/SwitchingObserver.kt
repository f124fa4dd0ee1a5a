/*
 * Forwards each observed change to one of two handlers, chosen by the kind number set at
 * construction. The first constructor stores an error-source host and a general error source for
 * kinds 0 to 2, which call ErrorSourceHost.updateErrors with a final argument of 1, 2 or 3
 * respectively. The second constructor fixes kind 3 and stores a payment sheet view model and a
 * checkout identifier for PaymentSheetViewModel.a.
 */
package unnamed

import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.model.PaymentSheetViewState

class SwitchingObserver : ChangeObserver2<Any?> {
    val kind: Int
    val liveData: ObservableMediator
    val target: Any
    val source: Any

    /**
     * Kind should be 0, 1 or 2 here; any other value reaches the else branch, whose casts to the
     * view model types would fail.
     */
    constructor(
        liveData: ObservableMediator,
        host: ErrorSourceHost,
        generalErrorSource: ObservableMediator,
        kind: Int,
    ) {
        this.kind = kind
        this.liveData = liveData
        this.target = host
        this.source = generalErrorSource
    }

    constructor(
        viewModel: PaymentSheetViewModel,
        checkoutIdentifier: PaymentSheetViewModel.CheckoutIdentifier,
        liveData: ObservableMediator,
    ) {
        this.kind = 3
        this.source = viewModel
        this.target = checkoutIdentifier
        this.liveData = liveData
    }

    /**
     * The value is cast to Int? for kinds 0 to 2 and to PaymentSheetViewState? otherwise, so a
     * value of another type throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> ErrorSourceHost.updateErrors(
                liveData,
                target as ErrorSourceHost,
                source as ObservableMediator,
                value as Int?,
                1
            )
            1 -> ErrorSourceHost.updateErrors(
                liveData,
                target as ErrorSourceHost,
                source as ObservableMediator,
                value as Int?,
                2
            )
            2 -> ErrorSourceHost.updateErrors(
                liveData,
                target as ErrorSourceHost,
                source as ObservableMediator,
                value as Int?,
                3
            )
            else -> PaymentSheetViewModel.a(
                source as PaymentSheetViewModel,
                target as PaymentSheetViewModel.CheckoutIdentifier,
                liveData,
                value as PaymentSheetViewState?
            )
        }
    }
}
