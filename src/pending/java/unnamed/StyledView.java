/*
 * View subclass that only forwards its four constructor arguments to BaseStyledView; its three
 * public int fields are not set here and start at zero.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class StyledView extends BaseStyledView {
    public int intValueA;
    public int intValueB;
    public int intValueC;

    public StyledView(Context context, AttributeSet attrs, int defaultStyleAttr, int defaultStyleRes) {
        super(context, attrs, defaultStyleAttr, defaultStyleRes);
    }
}
