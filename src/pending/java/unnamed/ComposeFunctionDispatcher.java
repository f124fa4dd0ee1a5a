/*
 * Routes a two-argument callback to one of thirty static functions, chosen by a fixed mode number.
 * Each instance is built once with a flags value and a mode. Every invoke call passes the stored
 * flags, the composer handle and the integer it receives straight to the selected function, and
 * returns whatever that function returns. The mode never changes after construction, so one
 * instance always targets the same function.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.address.presentation.addressSelector.components.AddressSelectItemKt;
import kz.zenleria.arbuzkz.address.presentation.suggestionList.components.AddressSuggestionItemKt;
import kz.zenleria.arbuzkz.address.presentation.suggestionList.components.AllowCurrentLocationComponentKt;
import kz.zenleria.arbuzkz.auth.presentation.authOtp.AuthPhoneOTPScreenKt;
import kz.zenleria.arbuzkz.auth.presentation.authPhone.AuthPhoneScreenKt;
import kz.zenleria.arbuzkz.basket.presenetation.BasketScreenKt;
import kz.zenleria.arbuzkz.basket.presenetation.ui.elements.BasketShimmerKt;
import kz.zenleria.arbuzkz.catalog.presentation.catalog.CatalogComponentsKt;
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductsScreenKt;
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CashbackFreedomBannerComponentKt;
import kz.zenleria.arbuzkz.dialog.ZenleriaAlertDialogFragmentKt;
import kz.zenleria.arbuzkz.freedom.presentation.components.CashbackCountViewKt;
import kz.zenleria.arbuzkz.home.presentation.components.AddressComponentStateKt;
import kz.zenleria.arbuzkz.main.dialog.layout.BirthdayDiscountContentKt;
import kz.zenleria.arbuzkz.order.presentation.details.ChangeDeliveryDateScreenKt;
import kz.zenleria.arbuzkz.product.view.BasketProductCardViewKt;
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.AppVersionKt;
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.BirthdayBannerKt;
import kz.zenleria.arbuzkz.subscription.presentation.cardselection.CardSelectionScreenKt;
import kz.zenleria.arbuzkz.subscription.presentation.info.CancelSubscriptionFeedbackScreenKt;

public final class ComposeFunctionDispatcher implements Function2 {
    /**
     * Selects the target in invoke. Values 0 to 28 each name one function, and every other value,
     * negative ones included, reaches the default branch.
     */
    public final int mode;
    /**
     * Passed unchanged as the first argument of every target function.
     */
    public final int flags;

    /**
     * Takes flags first and mode second, the reverse of the field order, so swapping the arguments
     * silently routes to a different function.
     */
    public ComposeFunctionDispatcher(int flags, int mode) {
        this.mode = mode;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        // The first argument must be a ComposerHandle; anything else throws ClassCastException
        // before any dispatch happens.
        ComposerHandle composer = (ComposerHandle) obj;
        // Unboxing means a null second argument throws NullPointerException and a non-Integer
        // throws ClassCastException.
        int intValue = (Integer) obj2;
        // Example: an instance built with flags 7 and mode 12 calls
        // BasketScreenKt.restartFirstComposable(7, composer, n) and returns its result.
        switch (mode) {
            case 0:
                return AddressComponentStateKt.restartComposable(this.flags, composer, intValue);
            case 1:
                return AddressSelectItemKt.restartComposable(this.flags, composer, intValue);
            case 2:
                return AddressSuggestionItemKt.restartComposable(this.flags, composer, intValue);
            case 3:
                return AllowCurrentLocationComponentKt.restartComposable(this.flags, composer, intValue);
            case 4:
                return AppVersionKt.restartComposable(this.flags, composer, intValue);
            case 5:
                return ZenleriaAlertDialogFragmentKt.restartComposable(this.flags, composer, intValue);
            case 6:
                return AuthPhoneOTPScreenKt.restartComposable(this.flags, composer, intValue);
            case 7:
                return AuthPhoneScreenKt.restartComposable(this.flags, composer, intValue);
            // Modes 8 through 11 all target one class but four different functions, so their
            // numbers are not interchangeable.
            case 8:
                return BasketProductCardViewKt.restartFirstComposable(this.flags, composer, intValue);
            case 9:
                return BasketProductCardViewKt.restartSecondComposable(this.flags, composer, intValue);
            case 10:
                return BasketProductCardViewKt.restartThirdComposable(this.flags, composer, intValue);
            case 11:
                return BasketProductCardViewKt.restartFourthComposable(this.flags, composer, intValue);
            case 12:
                return BasketScreenKt.restartFirstComposable(this.flags, composer, intValue);
            case 13:
                return BasketScreenKt.restartSecondComposable(this.flags, composer, intValue);
            case 14:
                return BasketShimmerKt.restartComposable(this.flags, composer, intValue);
            case 15:
                return BirthdayBannerKt.restartFirstComposable(this.flags, composer, intValue);
            case 16:
                return BirthdayBannerKt.restartSecondComposable(this.flags, composer, intValue);
            case 17:
                return BirthdayDiscountContentKt.restartComposable(this.flags, composer, intValue);
            // Modes 18 to 21 likewise pick four distinct functions of one class.
            case 18:
                return CancelSubscriptionFeedbackScreenKt.restartFirstComposable(this.flags, composer, intValue);
            case 19:
                return CancelSubscriptionFeedbackScreenKt.restartSecondComposable(this.flags, composer, intValue);
            case 20:
                return CancelSubscriptionFeedbackScreenKt.restartThirdComposable(this.flags, composer, intValue);
            case 21:
                return CancelSubscriptionFeedbackScreenKt.restartFourthComposable(this.flags, composer, intValue);
            case 22:
                return CardSelectionScreenKt.restartComposable(this.flags, composer, intValue);
            case 23:
                return CashbackCountViewKt.restartComposable(this.flags, composer, intValue);
            case 24:
                return CashbackFreedomBannerComponentKt.restartComposable(this.flags, composer, intValue);
            case 25:
                return CatalogComponentsKt.restartComposable(this.flags, composer, intValue);
            case 26:
                return CategoryProductsScreenKt.restartFirstComposable(this.flags, composer, intValue);
            case 27:
                return CategoryProductsScreenKt.restartSecondComposable(this.flags, composer, intValue);
            case 28:
                return ChangeDeliveryDateScreenKt.restartFirstComposable(this.flags, composer, intValue);
            // Mode 29 and any out-of-range mode, for example 30 or -1, end here rather than
            // throwing, so a wrong mode still calls this function.
            default:
                return ChangeDeliveryDateScreenKt.restartSecondComposable(this.flags, composer, intValue);
        }
    }
}
