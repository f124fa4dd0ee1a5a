/*
 * Compose callback that renders one part of an order details fragment. The type given at
 * construction selects one of six static render functions. invoke unboxes the call-time int and
 * passes it on together with the fragment and the flags stored at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment;
import androidx.compose.runtime.Composer;

public final class OrderDetailsCallback implements Function2 {
   // selects which fragment content invoke renders
   public final int type;
   public final OrderDetailsFragment fragment;
   public final int changedFlags;

   public OrderDetailsCallback(OrderDetailsFragment fragment, int changedFlags, int type) {
      this.type = type;
      this.fragment = fragment;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int type = this.type;
      Composer context = (Composer)composer;
      // The second argument must be an Integer; null or another type fails here with an exception.
      int intValue = (Integer)changed;
      switch(type) {
      case 0:
         return OrderDetailsFragment.renderOrderScreen(this.fragment, this.changedFlags, context, intValue);
      case 1:
         return OrderDetailsFragment.renderOrderToolbar(this.fragment, this.changedFlags, context, intValue);
      case 2:
         return OrderDetailsFragment.renderOrderItems(this.fragment, this.changedFlags, context, intValue);
      case 3:
         return OrderDetailsFragment.renderOrderPayment(this.fragment, this.changedFlags, context, intValue);
      case 4:
         return OrderDetailsFragment.renderOrderActions(this.fragment, this.changedFlags, context, intValue);
      // Reached for any type outside 0 to 4.
      default:
         return OrderDetailsFragment.renderOrderDialog(this.fragment, this.changedFlags, context, intValue);
      }
   }
}
