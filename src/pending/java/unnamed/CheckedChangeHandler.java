/*
 * Checked-change listener shared by three kinds of owner, with kind selecting where each event is
 * routed.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.stripe.android.paymentsheet.paymentdatacollection.CardDataCollectionFragment;

import ru.quasavia.sdk.ui.dialogs.PaymentOptionsFragment;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int kind;

    public CheckedChangeHandler(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Kind 0 passes the event to CardDataCollectionFragment.f and kind 1 forwards it to the
        // listener read from the chip, when one is set. Any other kind goes to
        // PaymentOptionsFragment.h. owner must match the kind, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                CardDataCollectionFragment.f((CardDataCollectionFragment)this.owner, compoundButton, z);
                return;
            case 1:
                CompoundButton.OnCheckedChangeListener listener = ((Chip) this.owner).i;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, z);
                }
                return;
            default:
                PaymentOptionsFragment.h((PaymentOptionsFragment)this.owner, compoundButton, z);
        }

    }
}
