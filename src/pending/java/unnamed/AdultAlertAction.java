/*
 * Zero-argument callback bound to one adult-product alert, where the kind fixed at construction
 * picks which static alert operation invoke runs and returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kz.zenleria.arbuzkz.product.alert.adult.AdultProductAlert;

public final class AdultAlertAction implements Function0 {
    public final AdultProductAlert alert;
    public final int kind;

    public AdultAlertAction(AdultProductAlert alert, int index) {
        this.kind = index;
        this.alert = alert;
    }

    @Override
    public Object invoke() {
        // Kind 0 accepts, and every other value, negatives included, cancels.
        switch (this.kind){
            case 0:
                return AdultProductAlert.accept(this.alert);
            default:
                return AdultProductAlert.cancel(this.alert);
        }
    }
}
