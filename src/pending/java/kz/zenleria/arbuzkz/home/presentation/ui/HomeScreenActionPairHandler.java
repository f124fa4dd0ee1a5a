/*
 * A two-argument Kotlin function that holds a Function4. On invoke, it passes the Function4 with
 * both arguments to one of two static dispatch methods chosen by kind and returns that method's
 * result.
 */
package kz.zenleria.arbuzkz.home.presentation.ui;

import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.home.domain.component.ComponentAction;

import kotlin.jvm.functions.Function4;
import unnamed.StringProvider;

public final class HomeScreenActionPairHandler implements Function2 {
    public final int kind;
    public final Function4 state;

    public HomeScreenActionPairHandler(Function4 content, int i) {
        kind = i;
        state = content;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        switch (kind) {
            case 0:
                // Argument order flips here: the second value is the StringProvider and the first
                // is the ComponentAction.
                return HomeScreenKt$HomeScreen$1$1$1$5.dispatchPairedActionPrimary(state, (StringProvider) value2, (ComponentAction) value);
            default:
                return HomeScreenKt$HomeScreen$1$1$1$5.dispatchPairedActionSecondary(state, (StringProvider) value2, (ComponentAction) value);
        }
    }
}
