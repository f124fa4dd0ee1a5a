/*
 * A stateless one-argument function that casts its argument to Integer and returns the result of
 * handleIntValue for it.
 */
package kz.zenleria.arbuzkz.home.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class HomeScreenIntegerHandler implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return HomeScreenKt$HomeScreen$1$1.handleIntValue((Integer) value);
    }
}
