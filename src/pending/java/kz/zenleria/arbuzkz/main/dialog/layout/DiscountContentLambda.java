/*
 * Returns one of two parameterless actions by index: 0 gives emptyBirthdayDiscountAction, and any
 * other value gives emptyDiscountAction.
 */
package kz.zenleria.arbuzkz.main.dialog.layout;

import kotlin.jvm.functions.Function0;

public final class DiscountContentLambda implements Function0 {
    public final int index;

    public DiscountContentLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return index != 0 ? ComposableSingletons$DiscountContentKt$1.emptyDiscountAction() : ComposableSingletons$BirthdayDiscountContentKt$1.emptyBirthdayDiscountAction();
    }
}
