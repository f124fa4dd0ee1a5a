/*
 * Packs many unrelated callbacks into one Function1 class by storing an integer selector and two
 * bound values in final fields set once by the constructor. On each invoke, the switch on kind
 * casts the two bound values and the single argument to the types its target expects, calls that
 * static target, and hands back the result. Instances share no state, so one object can be invoked
 * any number of times. Callers must pair each kind with bound values of matching types, because a
 * mismatch only surfaces as a ClassCastException when the callback fires, not when it is built.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebViewClient;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.address.presentation.addressEdit.components.AddressDataBottomSheetContentKt;
import kz.zenleria.arbuzkz.address.presentation.addressSelector.components.AddressSelectorContentKt;
import kz.zenleria.arbuzkz.address.presentation.model.AddressSelectorDVO;
import kz.zenleria.arbuzkz.analytics.Source;
import kz.zenleria.arbuzkz.basket.presenetation.BasketFragment;
import kz.zenleria.arbuzkz.basket.presenetation.BasketScreenKt;
import kz.zenleria.arbuzkz.catalog.domain.entity.Category;
import kz.zenleria.arbuzkz.catalog.presentation.catalog.CatalogComponentsKt;
import kz.zenleria.arbuzkz.checkout.presentation.form.CheckoutFormFragment;
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel;
import kz.zenleria.arbuzkz.checkout.presentation.form.ProductReplacementSelectionBottomSheet;
import kz.zenleria.arbuzkz.common.domain.City;
import kz.zenleria.arbuzkz.common.presentation.components.CommonInputBottomSheetFragment;
import kz.zenleria.arbuzkz.common.presentation.components.InputMode;
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView;
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner;
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent;
import kz.zenleria.arbuzkz.home.presentation.components.HomeDiscountComponentKt;
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components.BannerVideoPlayerKt;
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.PromoVideoPlayer;
import kz.zenleria.arbuzkz.home.presentation.components.product.newcomponent.HomeProductsGridComponentNewKt;
import kz.zenleria.arbuzkz.main.ArticleRouter;
import kz.zenleria.arbuzkz.main.EventBroadcaster;
import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl;
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CloudPaymentCardScreenKt;
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment;
import kz.zenleria.arbuzkz.order.rate.presentation.OrderRateCommentsFragment;
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputScreenKt;
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo;
import kz.zenleria.arbuzkz.product.view.ProductImageData;
import kz.zenleria.arbuzkz.product.view.regularProductCardNew.ProductCardImageNewKt;
import kz.zenleria.arbuzkz.profile.articles.domain.entity.Article;
import kz.zenleria.arbuzkz.profile.articles.presentation.ArticleWebFragment;
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.ProfileOrdersKt;
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileOrdersComponent;
import kz.zenleria.arbuzkz.recommendation.presentation.RecommendationScreenKt;
import kz.zenleria.arbuzkz.subscription.presentation.cardselection.AddPayBoxCardScreenKt;
import kz.zenleria.arbuzkz.subscription.presentation.cardselection.CardSelectionBottomSheet;
import kz.zenleria.arbuzkz.subscription.presentation.info.CancelSubscriptionFeedbackScreenKt;
import kz.zenleria.arbuzkz.subscription.presentation.info.FeedbackOption;
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentBottomSheet;
import kz.zenleria.arbuzkz.subscription.presentation.plans.SubscriptionPlansBottomSheetFragment;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;

/**
 * One Function1 class serves thirty callbacks. kind picks the target, first and second are the
 * values bound at creation, and the invocation argument is passed as the last parameter.
 */
public final class ViewFactory implements Function1 {
    /**
     * Chooses the switch branch: values 0 to 28 each reach their own target, and every other value
     * reaches the last one.
     */
    public final int kind;
    /**
     * Its expected type depends on kind, for example a WebViewClient for kind 0 or a
     * BasketFragment for kind 6.
     */
    public final Object first;
    /**
     * Passed as the middle parameter in every branch, for example a PayBoxUrl for kind 0.
     */
    public final Object second;

    /**
     * Returns whatever the selected target returns, unchanged and typed as Object.
     */
    @Override
    public final Object invoke(Object obj) {
        // The casts happen only when invoked. A first, second or argument of the wrong type for
        // the chosen kind throws ClassCastException here, not in the constructor.
        switch (this.kind) {
            // For example, kind 0 with a WebViewClient and a PayBoxUrl bound, invoked with a
            // Context, becomes createPayBoxWebView(client, url, context).
            case 0:
                return AddPayBoxCardScreenKt.createPayBoxWebView((WebViewClient) this.first, (PayBoxUrl) this.second, (Context) obj);
            case 1:
                // Both bound values are Function1 instances here, and the City arrives only at
                // invoke time.
                return AddressDataBottomSheetContentKt.onCitySelected((Function1) this.first, (Function1) this.second, (City) obj);
            case 2:
                // Kinds 2 and 24 share this shape: a d82 as the second bound value and a cS0
                // argument.
                return AddressDataBottomSheetContentKt.onCommentImeAction((Bq0) this.first, (d82) this.second, (cS0) obj);
            case 3:
                // Kinds 3, 11, 12, 22 and 25 all take their argument as oX0 and differ only in the
                // bound pair.
                return AddressSelectorContentKt.buildAddressList((AddressSelectorDVO) this.first, (Function1) this.second, (oX0) obj);
            case 4:
                // Kinds 4 and 5 receive the Context at invoke time instead of binding it, so the
                // caller decides which context the target sees.
                return ArticleWebFragment.createArticleWebView((ArticleWebFragment) this.first, (Article) this.second, (Context) obj);
            case 5:
                return BannerVideoPlayerKt.resolvePlayerView((PromoBannerContent) this.first, (PromoVideoPlayer) this.second, (Context) obj);
            case 6:
                // A null String argument passes the cast, because casting null never fails, and
                // reaches the target as null.
                return BasketFragment.onReplaceProductRequested((BasketFragment) this.first, (MutableState) this.second, (String) obj);
            case 7:
                // Kinds 7, 10 and 28 share one shape, a component paired with a StringProvider and
                // an Exception argument, so they differ only in which target handles the error.
                return BasketFragment.onCheckoutError((BasketFragment) this.first, (StringProvider) this.second, (Exception) obj);
            case 8:
                // The Function2 is the bound first value and the TabState the second, while the
                // product string comes from the invocation.
                return BasketScreenKt.invokeProductClick((Function2) this.first, (TabState) this.second, (String) obj);
            case 9:
                return CancelSubscriptionFeedbackScreenKt.onCustomOptionTextChanged((Function1) this.first, (FeedbackOption.Custom) this.second, (String) obj);
            case 10:
                return CardSelectionBottomSheet.showErrorToast((CardSelectionBottomSheet) this.first, (StringProvider) this.second, (Exception) obj);
            case 11:
                return CatalogComponentsKt.populateCatalogItems((Function0) this.first, (Function2) this.second, (oX0) obj);
            case 12:
                return CatalogComponentsKt.populateSubcategoryRow((Category.RootCategory) this.first, (Function2) this.second, (oX0) obj);
            case 13:
                // The bound order differs here: first is the FormModel.Bonus and second is the
                // fragment. A null argument fails when the Boolean is unboxed.
                return CheckoutFormFragment.onBonusToggled((FormModel.Bonus) this.first, (CheckoutFormFragment) this.second, ((Boolean) obj).booleanValue());
            case 14:
                // Like kind 2, a d82 is bound second, but here the argument is a String rather
                // than a cS0.
                return CloudPaymentCardScreenKt.onCvvChanged((Function1) this.first, (d82) this.second, (String) obj);
            case 15:
                return CommonInputBottomSheetFragment.onInputChanged((InputMode) this.first, (MutableState) this.second, (String) obj);
            case 16:
                // Here the router is the invocation argument, while the article string and the
                // Source are the bound values.
                return EventBroadcaster.goToArticle((String) this.first, (Source) this.second, (ArticleRouter) obj);
            case 17:
                // lO and YN are bound, and the XN arrives as the argument.
                return HomeDiscountComponentKt.applyStartGuidelineConstraints((lO) this.first, (YN) this.second, (XN) obj);
            case 18:
                // The argument is unboxed to boolean, so a null argument throws
                // NullPointerException.
                return HomeProductsGridComponentNewKt.toggleFavorite((Function3) this.first, (ShelfProductInfo) this.second, ((Boolean) obj).booleanValue());
            case 19:
                // The Dispatchable is the invocation argument, while the MutableState and
                // Function0 are bound.
                return LabelView.invokeFontSizeChange((MutableState) this.first, (Function0) this.second, (Dispatchable) obj);
            case 20:
                // Kinds 20, 21, 23 and 26 also unbox a Boolean argument, so, like kinds 13 and 18,
                // they throw NullPointerException on null.
                return OrderDetailsFragment.onCashbackBannerVisibilityChanged((OrderDetailsFragment) this.first, (CashbackBanner) this.second, ((Boolean) obj).booleanValue());
            case 21:
                return OrderRateCommentsFragment.onCameraPermissionResult((OrderRateCommentsFragment) this.first, (StringProvider) this.second, ((Boolean) obj).booleanValue());
            case 22:
                // The bound order is the MutableState first, then the fragment.
                return OrderRateCommentsFragment.populateImageRow((MutableState) this.first, (OrderRateCommentsFragment) this.second, (oX0) obj);
            case 23:
                return ProductCardImageNewKt.onFavoritesToggled((Function1) this.first, (ProductImageData) this.second, ((Boolean) obj).booleanValue());
            case 24:
                return ProductManualInputScreenKt.onDoneKeyboardAction((Function0) this.first, (d82) this.second, (cS0) obj);
            case 25:
                return ProductReplacementSelectionBottomSheet.populateOptionsList((ProductReplacementSelectionBottomSheet) this.first, (MutableState) this.second, (oX0) obj);
            case 26:
                return ProfileOrdersKt.navigateToOrderDetails((Function1) this.first, (ProfileOrdersComponent) this.second, ((Boolean) obj).booleanValue());
            case 27:
                // The List is the first bound value here, and the argument is cast to kV0, a type
                // no other kind uses.
                return RecommendationScreenKt.populateProductsGrid((List) this.first, (Function1) this.second, (kV0) obj);
            case 28:
                return SubscriptionPaymentBottomSheet.onComposeError((SubscriptionPaymentBottomSheet) this.first, (StringProvider) this.second, (Exception) obj);
            // Any kind outside 0 to 28, including negatives, lands in this branch.
            default:
                // This branch casts to Throwable, which is wider than the Exception used by kinds
                // 7, 10 and 28, so any Throwable is accepted and any other type fails the cast.
                return SubscriptionPlansBottomSheetFragment.handleConfirmFailure((SubscriptionPlansBottomSheetFragment) this.first, (StringProvider) this.second, (Throwable) obj);
        }
    }

    /**
     * kind is not range-checked. An unknown value silently selects the default branch.
     */
    public ViewFactory(int kind, Object first, Object second) {
        // first and second are stored without checks, so nulls are accepted here and only reach
        // the target once invoke runs, since casting null does not throw.
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
