/*
 * Adapts a one-argument Kotlin function to one of two static handlers, picked by the constructor's
 * int, and casts the argument to the type that handler takes.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.favorites.presentation.entity.FavoritesAction;
import kz.zenleria.arbuzkz.product.entity.Product;

public final class FavoritesActionDispatcher implements Function1 {
    public final int kind;

    public FavoritesActionDispatcher(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return ComposableSingletons$FavoritesScreenKt$1.ignoreProduct((Product) value);
            // Every kind other than 0, negative ones included, goes here, so the value must be a
            // FavoritesAction.
            default:
                return ComposableSingletons$FavoritesScreenKt$1.ignoreFavoritesAction((FavoritesAction) value);
        }
    }
}
