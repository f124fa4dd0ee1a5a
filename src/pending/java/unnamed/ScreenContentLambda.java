/*
 * Bundles arguments for one of eleven composable content functions and replays them when invoked
 * with a Composer and a changed value. Each constructor fills three Object slots, a boolean, an
 * int and a kind. invoke switches on kind, casts the slots to the types that branch's target
 * expects, and passes the stored changed value, then the composer, then the unboxed argument.
 * Because the slots are typed Object, a kind that does not fit the stored types fails only at
 * invoke, with a ClassCastException.
 */
package unnamed;

import android.webkit.WebViewClient;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperBottomBarCompactKt;
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView;
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState;
import kz.zenleria.arbuzkz.favorites.presentation.ui.FavoritesIconComponentKt;
import kz.zenleria.arbuzkz.home.domain.entity.Discount;
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components.HomeCarrouselComponentKt;
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.HomeBannerState;
import kz.zenleria.arbuzkz.main.dialog.layout.BirthdayDiscountContentKt;
import kz.zenleria.arbuzkz.order.list.OrdersFragmentKt;
import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl;
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment;
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductImagePagerKt;
import kz.zenleria.arbuzkz.subscription.presentation.cardselection.AddPayBoxCardScreenKt;
import kz.zenleria.arbuzkz.subscription.presentation.info.CancelSubscriptionFeedbackScreenKt;
import androidx.compose.runtime.Composer;

/**
 * One Function2 serving several composable contents. kind decides which function runs and how
 * first, second and callback are cast, and the argument order differs per kind. Kinds 3, 8 and 10
 * are fixed by their constructors; the other constructors take kind from the caller.
 */
public final class ScreenContentLambda implements Function2 {

    /**
     * Read once per invoke to pick the branch. Constructors that take it from the caller do not
     * validate it.
     */
    public final int kind;

    /**
     * The cast of this slot depends on kind. It is a PayBoxUrl for 0, a Discount for 1, an
     * OrderDetailsFragment for 5 to 7, a Date for 8 and a String for 2 and 9.
     */
    public final Object first;

    /**
     * Holds a value for some kinds and a callback for others: kinds 2 and 8 cast it to Function1,
     * and kind 6 casts it to Function0.
     */
    public final Object second;

    /**
     * Cast to Function0 for kinds 0 to 3 and 5 to 8, and to Function1 for kind 4 and the default
     * branch.
     */
    public final Object callback;

    /**
     * Passed by every branch, but at a varying position: second for kinds 2, 3 and 6, and third
     * for kinds 1, 5, 7 and 9.
     */
    public final boolean flag;

    /**
     * Every branch places it right after the four captured values and before the composer.
     */
    public final int changed;

    /**
     * Fixes kind 3, the favorites icon.
     */
    public ScreenContentLambda(FavoriteIconModel first, boolean flag, FavoriteState second, Function0 callback, int changed) {
        // Arguments arrive in favoritesIcon's own parameter order, so case 3 can pass them through
        // without reordering.
        this.kind = 3;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Each branch casts composerArg to Composer and unboxes changedArg, so a wrong argument type
     * throws before the target runs. The target's return value is returned as is.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind selects which content function this lambda calls
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Unboxing throws NullPointerException if changedArg is null.
                int intValue = (Integer) changedArg;
                // For kinds 0, 4 and 8, flag is passed first.
                return AddPayBoxCardScreenKt.addPayBoxCardContent(this.flag, (PayBoxUrl) this.first, (WebViewClient) this.second, (Function0) this.callback, this.changed, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return BirthdayDiscountContentKt.birthdayDiscountContent((Discount) this.first, (String) this.second, this.flag, (Function0) this.callback, this.changed, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Kind 2 casts second to Function1 and passes it after callback, so the stored
                // slot order and the call order differ.
                return CancelSubscriptionFeedbackScreenKt.cancelSubscriptionFeedbackContent((String) this.first, this.flag, (Function0) this.callback, (Function1) this.second, this.changed, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return FavoritesIconComponentKt.favoritesIcon((FavoriteIconModel) this.first, this.flag, (FavoriteState) this.second, (Function0) this.callback, this.changed, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return HomeCarrouselComponentKt.homePromoBanner(this.flag, (PagingController) this.first, (HomeBannerState.HomePromoData) this.second, (Function1) this.callback, this.changed, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Kinds 5 to 7 call static functions on OrderDetailsFragment, each taking the
                // stored fragment as its first argument.
                return OrderDetailsFragment.annotatedTextContent((OrderDetailsFragment) this.first, (AnnotatedText) this.second, this.flag, (Function0) this.callback, this.changed, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // In this branch second holds a second Function0, passed after callback.
                return OrderDetailsFragment.actionButtonsContent((OrderDetailsFragment) this.first, this.flag, (Function0) this.callback, (Function0) this.second, this.changed, composer, intValue);
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return OrderDetailsFragment.labelContent((OrderDetailsFragment) this.first, (String) this.second, this.flag, (Function0) this.callback, this.changed, composer, intValue);
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The slots here match the date filter constructor below: first is the Date and
                // second the Function1.
                return OrdersFragmentKt.dateFilterContent(this.flag, (Date) this.first, (Function0) this.callback, (Function1) this.second, this.changed, composer, intValue);
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Here the callback slot holds a ZoomableState, not a function.
                return ProductImagePagerKt.productImageContent((String) this.first, (String) this.second, this.flag, (ZoomableState) this.callback, this.changed, composer, intValue);
            }
            // Every kind outside 0..9 lands here, not just 10. In this call, flag follows
            // callback.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Casts first to SerializableMarker and second to StepperView.State. A
                // caller-supplied kind such as 11 with other slot types therefore throws
                // ClassCastException here.
                return StepperBottomBarCompactKt.stepperBottomBarCompact((SerializableMarker) this.first, (StepperView.State) this.second, (Function1) this.callback, this.flag, this.changed, composer, intValue);
            }
        }
    }

    /**
     * Fixes kind 10, which reaches the default branch.
     */
    public ScreenContentLambda(SerializableMarker first, StepperView.State second, Function1 callback, boolean flag, int changed) {
        // Arguments follow stepperBottomBarCompact's parameter order, so the default branch passes
        // them in the order they were stored.
        this.kind = 10;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * The caller's kind must match a branch whose casts fit these argument types; otherwise invoke
     * throws ClassCastException.
     */
    public ScreenContentLambda(Object first, CharSequence second, boolean flag, Object callback, int changed, int kind) {
        // A String in second fits the String casts of kinds 1, 7 and 9.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * kind must select a branch whose casts fit these argument types, or invoke throws
     * ClassCastException.
     */
    public ScreenContentLambda(Object first, boolean flag, Function0 callback, ProductCallbackHolder second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.callback = callback;
        this.second = second;
        this.changed = changed;
    }

    /**
     * kind must select a branch whose casts fit these argument types, or invoke throws
     * ClassCastException.
     */
    public ScreenContentLambda(boolean flag, Object first, Object second, ProductCallbackHolder callback, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Fixes kind 8, the date filter.
     */
    public ScreenContentLambda(boolean flag, Date first, Function0 callback, Function1 second, int changed) {
        // Field order mirrors dateFilterContent's parameters, which case 8 passes in the same
        // order.
        this.kind = 8;
        this.flag = flag;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.changed = changed;
    }
}
