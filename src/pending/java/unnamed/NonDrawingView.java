/*
 * A CustomViewBase whose dispatchDraw and dispatchGetDisplayList do nothing, so these calls draw
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class NonDrawingView extends CustomViewBase {
    public NonDrawingView(Context context) {
        super(context);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }
}
