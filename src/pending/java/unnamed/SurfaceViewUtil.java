/*
 * Static entry point that passes a SurfaceView to SurfaceViewSupport.apply and does nothing else.
 */
package unnamed;

import android.view.SurfaceView;

public abstract class SurfaceViewUtil {
    public static void bindView(SurfaceView view) {
        SurfaceViewSupport.apply(view);
    }
}
