/*
 * Setter contract for a card-binding button, covering its disabled flag, click callback, state and
 * title.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface BindCardButtonProperties extends ViewBase {
    void setDisabled(boolean disabled);

    void setOnClick(Function0 onClick);

    void setState(BindCardButtonState cardState);

    void setTitle(String title);
}
