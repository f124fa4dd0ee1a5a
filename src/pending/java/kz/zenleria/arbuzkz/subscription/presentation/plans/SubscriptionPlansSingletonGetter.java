/*
 * Calls one of three no-argument static methods on
 * ComposableSingletons$SubscriptionPlansScreenKt$1, chosen by the constructor id, and returns its
 * result.
 */
package kz.zenleria.arbuzkz.subscription.presentation.plans;

import kotlin.jvm.functions.Function0;

public final class SubscriptionPlansSingletonGetter implements Function0 {
    public final int id;

    public SubscriptionPlansSingletonGetter(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ComposableSingletons$SubscriptionPlansScreenKt$1.noOpAction();
            case 1:
                return ComposableSingletons$SubscriptionPlansScreenKt$1.noOpCallback();
            // Every id other than 0 and 1 ends here, so an out-of-range id never throws.
            default:
                return ComposableSingletons$SubscriptionPlansScreenKt$1.noOpDismiss();
        }
    }
}
