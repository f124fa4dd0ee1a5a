/*
 * Composable lambda that draws a loading product card from a captured height, modifier, rating
 * flag and two changed-flag ints. The constructor that is used fixes $r8$classId, and invoke
 * switches on it to choose which drawing function gets the captured values plus the composer and
 * call flags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.product.view.RegularProductCardViewKt;
import kz.zenleria.arbuzkz.product.view.regularProductCardNew.LoadingProductCardKt;
import androidx.compose.runtime.Composer;

public final class ProductCardLambda implements Function2 {
   public final int $r8$classId;
   public final int $changed;
   public final int $changed1;
   public final float $height;
   public final boolean $isRating;
   public final wd1 $modifier;

   /**
    * Sets id 0, so invoke calls LoadingProductCard; this overload takes isRating before modifier.
    */
   public ProductCardLambda(float height, boolean isRating, wd1 modifier, int changed, int changed1) {
      this.$r8$classId = 0;
      this.$height = height;
      this.$isRating = isRating;
      this.$modifier = modifier;
      this.$changed = changed;
      this.$changed1 = changed1;
   }

   public final Object invoke(Object composer, Object flags) {
      switch ($r8$classId) {
         case 0: {
            Composer nl = (Composer)composer;
            // The flags argument must be an Integer; anything else makes the cast throw
            // ClassCastException.
            int changedFlags = (Integer)flags;
            return LoadingProductCardKt.LoadingProductCard(this.$height, this.$modifier, this.$isRating, this.$changed, this.$changed1, nl, changedFlags);
         }
         default: {
            Composer nl = (Composer)composer;
            int changedFlags = (Integer)flags;
            return RegularProductCardViewKt.drawLoadingProductCard(this.$height, this.$modifier, this.$isRating, this.$changed, this.$changed1, nl, changedFlags);
         }
      }
   }

   /**
    * Sets id 1, which routes invoke to drawLoadingProductCard; only the argument order tells this
    * overload apart from the first.
    */
   public ProductCardLambda(float height, wd1 modifier, boolean isRating, int changed, int changed1) {
      this.$r8$classId = 1;
      this.$height = height;
      this.$modifier = modifier;
      this.$isRating = isRating;
      this.$changed = changed;
      this.$changed1 = changed1;
   }
}
