/*
 * Contract for a button-like view that receives a disabled flag, a click handler, a state and a
 * text value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface CheckoutView extends ViewBase {
    void setDisabled(boolean z);

    void setOnClick(Function0 function0);

    void setState(ButtonState buttonState);

    void setValue(String str);
}
