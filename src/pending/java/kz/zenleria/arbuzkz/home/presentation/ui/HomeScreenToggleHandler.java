/*
 * Wraps one stored callback slot. On invoke, it either unboxes a Boolean and hands it with the
 * slot to handleToggle, or passes a ComponentAction to handleAction, and returns the chosen
 * method's result.
 */
package kz.zenleria.arbuzkz.home.presentation.ui;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.home.domain.component.ComponentAction;

import kotlin.jvm.functions.Function4;
import unnamed.ContentSlot;

/**
 * The stored slot is cast by kind: Function1 for toggles, Function4 for actions.
 */
public final class HomeScreenToggleHandler implements Function1 {
    public final int kind;
    public final ContentSlot callback;

    public HomeScreenToggleHandler(ContentSlot slot, int i) {
        kind = i;
        callback = slot;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Unboxing throws NullPointerException for a null argument and ClassCastException
                // for a non-Boolean one.
                boolean booleanValue = (Boolean) value;
                return HomeScreenKt$HomeScreen$1$1$1$5.handleToggle((Function1) callback, booleanValue);
            default:
                return HomeScreenKt$HomeScreen$1$1$1$5.handleAction((Function4) callback, (ComponentAction) value);
        }
    }
}
