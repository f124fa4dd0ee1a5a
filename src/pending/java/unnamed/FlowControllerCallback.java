/*
 * Routes a result to one of three DefaultFlowController handlers, chosen by the kind given at
 * construction. The untyped result is cast to the type that the chosen handler expects.
 */
package unnamed;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;

public final class FlowControllerCallback implements ResultCallback {
    public final int kind;
    public final DefaultFlowController controller;

    public FlowControllerCallback(DefaultFlowController flowController, int i) {
        this.kind = i;
        this.controller = flowController;
    }

    @Override // unnamed.ResultCallback
    public final void onResult(Object obj) {
        // Kind 0 takes a PaymentOptionResult and kind 1 takes a Google Pay result. Every other
        // kind treats the object as a PaymentResult, and an object of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                this.controller.onPaymentOptionResult$paymentsheet_release((PaymentOptionResult) obj);
                return;
            case 1:
                this.controller.onGooglePayResult$paymentsheet_release((GooglePayPaymentMethodLauncher.Result) obj);
                return;
            default:
                this.controller.onPaymentResult$paymentsheet_release((PaymentResult) obj);
                return;
        }
    }
}
