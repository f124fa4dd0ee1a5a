/*
 * Contract for a factory that reports whether it is enabled and builds overscroll effects.
 */
package unnamed;

import android.view.View;

public interface OverscrollEffectFactory {
   boolean isEnabled();

   OverscrollEffectImpl createEffect(View context, boolean orientation, long offset, float containerSize, float acceleration, boolean flipped, M30 device, float modifier);
}
