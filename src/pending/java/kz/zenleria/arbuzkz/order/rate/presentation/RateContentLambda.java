/*
 * Wraps one OrderRateFragment as a one-argument Kotlin function for two rating handlers. classId 0
 * treats the argument as a selected rating, and any other value treats it as UserRateData to
 * dispatch.
 */
package kz.zenleria.arbuzkz.order.rate.presentation;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.order.rate.domain.entity.UserRateData;

public final class RateContentLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final OrderRateFragment fragment;

    public RateContentLambda(OrderRateFragment orderRateFragment, int i) {
        this.classId = i;
        this.fragment = orderRateFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Only this branch unboxes, so a null argument throws NullPointerException here
                // and a non-Integer throws ClassCastException.
                int intValue = ((Integer) obj).intValue();
                return OrderRateFragment$OrderRateContent$1$3.onRatingSelected$lambda$2(this.fragment, intValue);
            default:
                UserRateData userRateData = (UserRateData) obj;
                return OrderRateFragment$OrderRateContent$2.dispatchRateData$lambda$18(this.fragment, userRateData);
        }
    }
}
