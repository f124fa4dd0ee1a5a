package kz.zenleria.arbuzkz.order.rate.presentation;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/**
 * The type of target depends on classId: cases 0 and 1 expect an OrderRateFragment, any other
 * value a MutableState.
 */
public final class RateFragmentThunk implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final Object target;

    public RateFragmentThunk(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // A target of the wrong type for the chosen classId fails here with
                // ClassCastException, not at construction.
                return OrderRateFragment$OrderRateContent$1$3.onOpenComment$lambda$4((OrderRateFragment) this.target);
            case 1:
                return OrderRateFragment$OrderRateContent$1$3.onSendRating$lambda$13((OrderRateFragment) this.target);
            default:
                return OrderRateCommentsFragment$OrderRateCommentsContent$1$2.showImageSelectOption$lambda$0((MutableState) this.target);
        }
    }
}
