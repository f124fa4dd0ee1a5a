/*
 * A no-argument function bound to a fragment. When invoked, kind 0 calls payBoxUrlOf and any other
 * kind calls closeScreen, returning that call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kz.zenleria.arbuzkz.subscription.presentation.cardselection.AddPayBoxCardFragment;

public final class PayBoxCardFunction implements Function0 {
    public final int kind;
    public final AddPayBoxCardFragment fragment;

    public PayBoxCardFunction(AddPayBoxCardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                return AddPayBoxCardFragment.payBoxUrlOf(fragment);
            }
            default: {
                return AddPayBoxCardFragment.closeScreen(fragment);
            }
        }
    }
}
