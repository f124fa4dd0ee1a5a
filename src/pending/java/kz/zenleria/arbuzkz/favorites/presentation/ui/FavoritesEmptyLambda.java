/*
 * A stateless no-argument Kotlin function that returns whatever
 * ComposableSingletons$FavoritesScreenKt$1.emptyAction returns.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui;

import kotlin.jvm.functions.Function0;

public final class FavoritesEmptyLambda implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$FavoritesScreenKt$1.emptyAction();
    }
}
