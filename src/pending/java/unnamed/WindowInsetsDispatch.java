/*
 * Static helpers that pass window-inset calls straight to the given View: dispatching insets,
 * applying them to the view itself, and requesting a new pass.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatch {
   public static WindowInsets dispatchApplyInsets(View view, WindowInsets insets) {
      return view.dispatchApplyWindowInsets(insets);
   }

   public static WindowInsets onApplyInsets(View view, WindowInsets insets) {
      return view.onApplyWindowInsets(insets);
   }

   public static void requestApplyInsets(View view) {
      view.requestApplyInsets();
   }
}
