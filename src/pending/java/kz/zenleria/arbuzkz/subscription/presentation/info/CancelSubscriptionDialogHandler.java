/*
 * Adapts SubscriptionInfoScreenKt$CancelSubscriptionDialog$1.onCancelDialogEvent to a stateless
 * one-argument Kotlin function; the argument must be an AnimatedContentScope2 or the cast throws.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info;

import kotlin.jvm.functions.Function1;

import unnamed.AnimatedContentScope2;

public final class CancelSubscriptionDialogHandler implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SubscriptionInfoScreenKt$CancelSubscriptionDialog$1.onCancelDialogEvent((AnimatedContentScope2) obj);
    }
}
