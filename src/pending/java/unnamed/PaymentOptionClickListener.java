/*
 * Routes a click to one of five static PaymentOptionsFragment handlers, chosen by the id given at
 * construction, passing the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import ru.quasavia.sdk.ui.dialogs.PaymentOptionsFragment;

public final class PaymentOptionClickListener implements View.OnClickListener {
    public final PaymentOptionsFragment fragment;

    public final int id;

    public PaymentOptionClickListener(PaymentOptionsFragment paymentOptionsFragment, int i) {
        this.id = i;
        this.fragment = paymentOptionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 3 each have their own handler, and any other id, including a negative one, goes
        // to the default handler.
        switch (this.id) {
            case 0:
                PaymentOptionsFragment.o(this.fragment, view);
                return;
            case 1:
                PaymentOptionsFragment.k(this.fragment, view);
                return;
            case 2:
                PaymentOptionsFragment.n(this.fragment, view);
                return;
            case 3:
                PaymentOptionsFragment.l(this.fragment, view);
                return;
            default:
                PaymentOptionsFragment.j(this.fragment, view);
                return;
        }
    }
}
