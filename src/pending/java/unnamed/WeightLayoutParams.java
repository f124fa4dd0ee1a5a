/*
 * Layout parameters that add a mutable int weight to GroupLayoutParams. Each of the four
 * constructors only forwards to the matching superclass constructor, so weight starts at zero.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightLayoutParams extends GroupLayoutParams {
   public int weight;

   public WeightLayoutParams(int width, int height) {
      super(width, height);
   }

   public WeightLayoutParams(GroupLayoutParams source) {
      super(source);
   }

   public WeightLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public WeightLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }
}
