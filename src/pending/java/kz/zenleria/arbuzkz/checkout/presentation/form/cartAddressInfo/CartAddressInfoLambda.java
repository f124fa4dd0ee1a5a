/*
 * Zero-argument callback that forwards to invokeOnAcceptClick in
 * ComposableSingletons$ChecoutAddressInformationScreenKt$1 and returns its result.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.cartAddressInfo;

import kotlin.jvm.functions.Function0;

public final class CartAddressInfoLambda implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$ChecoutAddressInformationScreenKt$1.invokeOnAcceptClick();
    }
}
