/*
 * A no-argument Kotlin function that calls one of two static methods on
 * ComposableSingletons$HomeNonPolygonAddressComponentKt$1, chosen by the int given at
 * construction, and returns that method's result.
 */
package kz.zenleria.arbuzkz.home.presentation.components;

import kotlin.jvm.functions.Function0;

public final class HomeNonPolygonAddressLambda implements Function0 {
    public final int kind;

    public HomeNonPolygonAddressLambda(int i) {
        kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ComposableSingletons$HomeNonPolygonAddressComponentKt$1.ignoreAddressClickSecondary();
            default:
                return ComposableSingletons$HomeNonPolygonAddressComponentKt$1.ignoreAddressClickPrimary();
        }
    }
}
