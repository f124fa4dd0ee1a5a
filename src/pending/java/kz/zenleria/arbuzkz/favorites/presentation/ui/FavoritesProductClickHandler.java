/*
 * Binds a stored Function1 to a product handler. On invoke, the incoming Product and the stored
 * function go to one of two static methods on FavoritesScreenKt$FavoritesScreen$1$3, picked by
 * kind, and that method's result is returned.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.product.entity.Product;

public final class FavoritesProductClickHandler implements Function1 {
    public final int kind;
    public final Function1 action;

    public FavoritesProductClickHandler(int i, Function1 function) {
        this.kind = i;
        this.action = function;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return FavoritesScreenKt$FavoritesScreen$1$3.notifyPlusClicked(action, (Product) value);
            default:
                return FavoritesScreenKt$FavoritesScreen$1$3.notifyPlusClickedFromList(action, (Product) value);
        }
    }
}
