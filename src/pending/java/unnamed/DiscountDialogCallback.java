/*
 * Adapts a two-argument call from Compose into one of two static content actions on
 * DiscountDialogFragment, chosen by kind and given the stored fragment and index with the composer
 * and changed flags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.main.dialog.DiscountDialogFragment;
import androidx.compose.runtime.Composer;

public final class DiscountDialogCallback implements Function2 {
    public final int kind;
    public final DiscountDialogFragment fragment;
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // Kind 0 selects the dialog content action; any other value, such as 1, falls through to
        // the screen content action.
        switch (this.kind) {
            case 0:
                return DiscountDialogFragment.discountDialogContentAction(this.fragment, this.index, composer, changed);
            default:
                return DiscountDialogFragment.composeScreenContentAction(this.fragment, this.index, composer, changed);
        }
    }

    public DiscountDialogCallback(DiscountDialogFragment fragment, int index, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.index = index;
    }
}
