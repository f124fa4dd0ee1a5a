/*
 * Fans a one-argument Kotlin call out to six static methods on
 * ComposableSingletons$SubscriptionPlansScreenKt$1, picking one by the id set at construction and
 * casting the argument to the type that method takes.
 */
package kz.zenleria.arbuzkz.subscription.presentation.plans;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionPlan;

public final class SubscriptionPlansCallback implements Function1 {
    public final int id;

    public SubscriptionPlansCallback(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 to 2 expect a String, 3 a SubscriptionPlan, 4 a Throwable, and any other id an
        // Exception; for example id 4 with a String argument throws ClassCastException.
        switch (this.id) {
            case 0:
                return ComposableSingletons$SubscriptionPlansScreenKt$1.noOpValue((String) obj);
            case 1:
                return ComposableSingletons$SubscriptionPlansScreenKt$1.noOpInput((String) obj);
            case 2:
                return ComposableSingletons$SubscriptionPlansScreenKt$1.noOpText((String) obj);
            case 3:
                return ComposableSingletons$SubscriptionPlansScreenKt$1.noOpPlan((SubscriptionPlan) obj);
            case 4:
                return ComposableSingletons$SubscriptionPlansScreenKt$1.noOpThrowable((Throwable) obj);
            default:
                return ComposableSingletons$SubscriptionPlansScreenKt$1.noOpException((Exception) obj);
        }
    }
}
