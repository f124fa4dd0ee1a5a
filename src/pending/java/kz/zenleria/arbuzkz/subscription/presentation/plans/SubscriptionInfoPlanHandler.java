/*
 * Adapts a two-argument Kotlin function to noOpInfo, casting the first argument to
 * SubscriptionInfo and the second to String; wrong types throw ClassCastException.
 */
package kz.zenleria.arbuzkz.subscription.presentation.plans;

import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo;

public final class SubscriptionInfoPlanHandler implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object info, Object text) {
        return ComposableSingletons$SubscriptionPlansScreenKt$1.noOpInfo((SubscriptionInfo) info, (String) text);
    }
}
