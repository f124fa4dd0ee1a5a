/*
 * A no-argument action bound to one manual-input dialog fragment. Its type selects which of three
 * static fragment actions invoke runs, and that action's result is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputDialogFragment;

public final class ManualInputAction implements Function0 {
    public final ProductManualInputDialogFragment fragment;
    public final int type;

    public ManualInputAction(ProductManualInputDialogFragment productManualInputDialogFragment, int i) {
        this.type = i;
        this.fragment = productManualInputDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ProductManualInputDialogFragment.onMaxValueExceededInnerAction(this.fragment);
            case 1:
                return ProductManualInputDialogFragment.onMaxValueExceededAction(this.fragment);
            // Type 2 and every other value outside 0 and 1 run setupEventsAction.
            default:
                return ProductManualInputDialogFragment.setupEventsAction(this.fragment);
        }
    }
}
