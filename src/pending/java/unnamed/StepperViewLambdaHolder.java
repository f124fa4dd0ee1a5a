/*
 * Packs up to five captured values and an int selector into one Function1, so nine different
 * callbacks share a single class. invoke reads the selector, casts each captured field to the
 * parameter type its target expects, and passes its own single argument last, returning whatever
 * the target returns. All fields are final and set once in a constructor, so a holder always
 * dispatches to the same target. Callers of the general constructor must place the values in the
 * slot order the chosen case reads them.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.catalog.presentation.products.tabs.SubCategoryTabsKt;
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel;
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutDatePeriodComponentKt;
import kz.zenleria.arbuzkz.common.presentation.view.ZenleriaWebView;
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView;
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.SimpleStepperViewKt;
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.StepperViewAction;
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.StepperViewData;
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent;
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components.BannerVideoPlayerKt;
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components.BannerVideoPlayerKt$BannerVideoPlayer$1$listener$1;
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.PagerExoplayerWrapper;
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.PromoVideoPlayer;
import kz.zenleria.arbuzkz.map.presentation.AddressMapPickerViewModel;
import kz.zenleria.arbuzkz.map.presentation.MapComponentKt;
import kz.zenleria.arbuzkz.messages.presentation.message.MessageInfo;
import kz.zenleria.arbuzkz.messages.presentation.message.MessageScreenKt;
import kz.zenleria.arbuzkz.order.presentation.details.ChangeDeliveryDateScreenKt;
import kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.presentation.OrderDetailsPaymentBottomSheet;
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.RecommendationProductsDataKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;

/**
 * A single Function1 serving nine targets. The type picks the target, and invoke casts the five
 * captured fields to that target's parameter types. The constructor order must match the chosen
 * case; otherwise invoke throws ClassCastException.
 */
public final class StepperViewLambdaHolder implements Function1 {
   // selects which captured lambda body invoke runs
   public final int type;
   /**
    * The five slots have no fixed type; their meaning depends only on type. In case 3, for
    * example, first is the web view and fifth is the map view model.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * Nothing here ties type to the captured values, so a mismatch shows up only when invoke runs
    * and a cast fails.
    */
   public StepperViewLambdaHolder(Object first, Object second, Object third, Object fourth, Object fifth, int type) {
      this.type = type;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final Object invoke(Object value) {
      // In every case the invoke argument is passed last. Any type other than 0 to 7 falls to the
      // default branch.
      switch(this.type) {
      // Case 0 casts the argument to EffectScope, so this holder must be invoked with an effect
      // scope rather than a list builder.
      case 0:
         return BannerVideoPlayerKt.updatePlayerListener((PromoVideoPlayer)this.first, (MutableState)this.second, (PromoBannerContent)this.third, (PagerExoplayerWrapper)this.fourth, (BannerVideoPlayerKt$BannerVideoPlayer$1$listener$1)this.fifth, (EffectScope)value);
      case 1:
         return ChangeDeliveryDateScreenKt.addActiveDateItems((List)this.first, (MutableState)this.second, (LazyItemScope)this.third, (Function1)this.fourth, (MutableState)this.fifth, (LazyListContent)value);
      case 2:
         // Cases 1 and 2 share one slot layout: a source, a state, an item scope, a callback and a
         // second state. Only the first slot's type differs, List in case 1 and FormModel.Periods
         // here.
         return CheckoutDatePeriodComponentKt.dateItems((FormModel.Periods)this.first, (MutableState)this.second, (LazyItemScope)this.third, (Function1)this.fourth, (MutableState)this.fifth, (LazyListContent)value);
      case 3:
         // Case 3 is the only case whose argument is a Context rather than a list builder, scope
         // or action.
         return MapComponentKt.setupWebView((ZenleriaWebView)this.first, (Function0)this.second, (Function1)this.third, (Function0)this.fourth, (AddressMapPickerViewModel)this.fifth, (Context)value);
      case 4:
         return MessageScreenKt.populateMessagesList((MessagesState)this.first, (MessageInfo)this.second, (Function1)this.third, (Function1)this.fourth, (Function0)this.fifth, (LazyListContent)value);
      case 5:
         // Unlike the other cases, third is passed before second, matching how the five-argument
         // constructor stores the sheet.
         return OrderDetailsPaymentBottomSheet.invokeLazyColumnContent((List)this.first, (OrderDetailsPaymentBottomSheet)this.third, (MutableState)this.second, (MutableState)this.fourth, (MutableState)this.fifth, (LazyListContent)value);
      case 6:
         // Case 6 captures no MutableState; its four later slots are function objects of differing
         // arity.
         return RecommendationProductsDataKt.addRecommendationItems((RecommendationData)this.first, (Function1)this.second, (Function3)this.third, (Function2)this.fourth, (Function3)this.fifth, (LazyListContent)value);
      case 7:
         // Case 7 takes a StepperViewAction as its argument. Two of its slots are mutable number
         // holders rather than Compose state.
         return SimpleStepperViewKt.handleSimpleStepperViewAction((Function1)this.first, (MutableDoubleHolder)this.second, (StepperViewData)this.third, (MutableIntHolder)this.fourth, (StepperView.State)this.fifth, (StepperViewAction)value);
      default:
         // The default branch also catches negative or out-of-range type values, so its casts then
         // apply to whatever values were captured.
         return SubCategoryTabsKt.buildCategoryItems((List)this.first, (StringProvider)this.second, (String)this.third, (LazyItemScope)this.fourth, (Function1)this.fifth, (LazyListContent)value);
      }
   }

   /**
    * Builds a case 5 holder directly. The sheet goes in third and the first state in second, which
    * is the order case 5 unpacks.
    */
   public StepperViewLambdaHolder(List items, OrderDetailsPaymentBottomSheet sheet, MutableState firstState, MutableState secondState, MutableState thirdState) {
      // type is fixed to 5, so this constructor can only build the payment sheet case.
      this.type = 5;
      this.first = items;
      this.third = sheet;
      this.second = firstState;
      this.fourth = secondState;
      this.fifth = thirdState;
   }
}
