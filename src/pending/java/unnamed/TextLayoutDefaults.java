/*
 * Holds the default text alignment, Layout.Alignment.ALIGN_NORMAL, assigned once in the static
 * initializer when the class loads.
 */
package unnamed;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public abstract class TextLayoutDefaults {
   public static final Layout.Alignment DEFAULT_ALIGNMENT;

   static {
      DEFAULT_ALIGNMENT = Layout.Alignment.ALIGN_NORMAL;
      TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
   }
}
