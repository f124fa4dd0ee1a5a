package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambda extends Lambda implements Function2 {
   public final int $changed;
   public final float $elevation;
   public final oL $icon;
   public final oL $text;

   public ComposeLambda(oL icon, oL text, float elevation, int changed) {
      super(2);
      this.$icon = icon;
      this.$text = text;
      this.$elevation = elevation;
      this.$changed = changed;
   }

   public final Object invoke(Object composer, Object changed) {
      ((Number)changed).intValue();
      // The low bit is set on the captured flags before updateFlags, and the composer argument
      // must be a Composer.
      ComposeWidgets.IconLabelButton(this.$icon, this.$text, this.$elevation, (Composer)composer, ChangedFlagsUtil.updateFlags(this.$changed | 1));
      return Unit.INSTANCE;
   }
}
