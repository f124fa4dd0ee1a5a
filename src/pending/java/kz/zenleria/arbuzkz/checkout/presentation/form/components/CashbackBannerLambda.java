/*
 * Single-argument callback that casts its argument to rA2 and passes it to one of five static
 * handlers, picked by kind.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components;

import kotlin.jvm.functions.Function1;

import unnamed.rA2;

public final class CashbackBannerLambda implements Function1 {
    // Selects which banner lambda invoke() runs
    public final int kind;

    public CashbackBannerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The cast happens before the switch, so an argument of the wrong type throws whatever the
        // kind.
        rA2 scope = (rA2) obj;
        switch (kind) {
            case 0:
                return ComposableSingletons$CashbackFreedomBannerComponentKt$1.ignoreBannerClick0(scope);
            case 1:
                return ComposableSingletons$CashbackFreedomBannerComponentKt$1.ignoreBannerClick1(scope);
            case 2:
                return ComposableSingletons$CashbackFreedomBannerComponentKt$1.ignoreBannerClick2(scope);
            case 3:
                return ComposableSingletons$CashbackFreedomBannerComponentKt$1.ignoreBannerClick3(scope);
            // Kinds 0 to 3 each have their own handler; 4 and every other value, including
            // negatives, fall through to ignoreBannerClick4.
            default:
                return ComposableSingletons$CashbackFreedomBannerComponentKt$1.ignoreBannerClick4(scope);
        }
    }
}
