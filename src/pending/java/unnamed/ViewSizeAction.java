/*
 * Three-argument function whose first argument must be null, second a PackedConstraints and third
 * a Function1. invoke reads the display density and font scale from the receiver view's resources
 * and bundles them with the packed constraints and the function into a MeasureRequest. It then
 * hands the request and the view to ViewActionHelper.instance.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ViewSizeAction extends FunctionReferenceBase implements Function3 {
    protected ViewSizeAction() {
        super(0, null, null, null, 0);
    }

    @Override
    public final Object invoke(Object scope, Object constraints, Object content) {
        // Any non-null scope throws ClassCastException before the other arguments are read.
        if (scope != null) {
            throw new ClassCastException();
        }
        long packedValue = ((PackedConstraints) constraints).packedValue;
        Function1 f = (Function1) content;
        View view = (HostView) this.receiver;
        final Resources resources = view.getContext().getResources();
        final float density = resources.getDisplayMetrics().density;
        final float fontScale = resources.getConfiguration().fontScale;
        DisplayInfo displayInfo = new DisplayInfo(density, fontScale);
        MeasureRequest request = new MeasureRequest(displayInfo, packedValue, f);
        // Below API 24, throwing null raises a NullPointerException, so the request is performed
        // only on API 24 and above.
        if (Build.VERSION.SDK_INT < 24) {
            throw null;
        }
        return ViewActionHelper.instance.perform(view, null, request);
    }
}
