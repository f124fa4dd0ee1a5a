/*
 * Zero-argument callback bound to a delivery-unavailable bottom sheet fragment. Kind 0 runs the
 * fragment's primary action, any other kind runs its secondary action, and the callback returns
 * whatever that action returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kz.zenleria.arbuzkz.home.presentation.bottomsheets.ExpressDeliveryNotAvailableBottomSheetFragment;

public final class ExpressDeliveryCallback implements Function0 {
    public final int kind;
    public final ExpressDeliveryNotAvailableBottomSheetFragment fragment;

    public ExpressDeliveryCallback(ExpressDeliveryNotAvailableBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ExpressDeliveryNotAvailableBottomSheetFragment.primaryAction(fragment);
            default:
                return ExpressDeliveryNotAvailableBottomSheetFragment.secondaryAction(fragment);
        }
    }
}
