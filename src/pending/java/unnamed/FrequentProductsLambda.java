/*
 * A Function1 that forwards a Product to one of three FrequentProductsFragment actions, chosen by
 * mode. Mode 0 opens the product, mode 1 calls plusClickedMoreThanTwice, and any other mode calls
 * manualInput.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.product.entity.Product;
import kz.zenleria.arbuzkz.profile.frequentproducts.presentation.FrequentProductsFragment;

public final class FrequentProductsLambda implements Function1 {

    public final int mode;

    public final FrequentProductsFragment fragment;

    public FrequentProductsLambda(FrequentProductsFragment frequentProductsFragment, int i) {
        this.mode = i;
        this.fragment = frequentProductsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument must be a Product in every mode, or the cast throws
                // ClassCastException.
                return FrequentProductsFragment.openProduct(this.fragment, (Product) obj);
            case 1:
                return FrequentProductsFragment.plusClickedMoreThanTwice(this.fragment, (Product) obj);
            default:
                return FrequentProductsFragment.manualInput(this.fragment, (Product) obj);
        }
    }
}
