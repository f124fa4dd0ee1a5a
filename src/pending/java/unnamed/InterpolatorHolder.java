/*
 * Chooses an interpolator backend by platform level. On API 30 and above, the same int,
 * interpolator and long are wrapped in a native object; older devices get a compat backend built
 * from those same values.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class InterpolatorHolder {

    public InterpolatorBackend impl;

    public InterpolatorHolder(int i, Interpolator interpolator, long j) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new NativeInterpolatorBackend(NativeInterpolators.create(i, interpolator, j));
        } else {
            this.impl = new CompatInterpolatorBackend(i, interpolator, j);
        }
    }
}
