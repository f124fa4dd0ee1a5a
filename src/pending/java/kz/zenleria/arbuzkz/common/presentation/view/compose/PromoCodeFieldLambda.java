/*
 * Zero-argument callback with two constructors, each of which fixes kind: the first builds the
 * promo code field action and the second the stepper bottom bar click. The five fields are shared
 * slots whose types depend on kind, so invoke casts each one back to what its constructor stored.
 * The field names fit kind 0 only.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import unnamed.Function;
import androidx.compose.runtime.MutableState;
import unnamed.d82;

public final class PromoCodeFieldLambda implements Function0 {
    // 0 runs the promo code action, 1 runs the stepper bottom bar action
    public final int kind;
    public final Object state;
    public final Object onChange;
    public final Function onClear;
    public final Object onApply;
    public final MutableState onFocus;

    /**
     * Kind 0: state holds the promo code field, onChange and onClear hold Function1 callbacks,
     * onApply holds a MutableState.
     */
    public PromoCodeFieldLambda(d82 promoCodeField, Function1 onChange, Function1 onClear, MutableState onFocus, MutableState onApply) {
        this.kind = 0;
        this.state = promoCodeField;
        this.onChange = onChange;
        this.onClear = onClear;
        this.onFocus = onFocus;
        this.onApply = onApply;
    }

    /**
     * Sets kind 1. The HapticFeedback goes into state, the StepperView.State into onChange, and
     * the two Function0 values into onClear and onApply.
     */
    public PromoCodeFieldLambda(HapticFeedback stepper, StepperView.State state, Function0 onClear, Function0 onApply, MutableState onFocus) {
        this.kind = 1;
        this.state = stepper;
        this.onChange = state;
        this.onClear = onClear;
        this.onApply = onApply;
        this.onFocus = onFocus;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object changeHandler = this.onChange;
                // onFocus and onApply are passed in that order, matching the two MutableState
                // parameters of the first constructor.
                return PromoCodeFieldKt$PromoCodeField$1$1$4.onPromoCodeActionClick((d82) this.state, (Function1) changeHandler, (Function1) this.onClear, this.onFocus, (MutableState) this.onApply);
            default:
                return StepperViewKt$StepperBottomBar$3.handleStepperClick((HapticFeedback) this.state, (StepperView.State) this.onChange, (Function0) this.onClear, (Function0) this.onApply, this.onFocus);
        }
    }
}
