/*
 * Adapts many screen actions to one no-argument Function0: the type chosen at construction selects
 * which static screen action invoke calls. The stored one-argument callback is passed to that
 * action, and whatever the action returns is returned. Types 0 to 27 each have their own route,
 * and any other value takes the default route, which covers 29 actions in all.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.address.presentation.suggestionList.components.SuggestionListHeaderKt;
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperBottomBarCompactKt;
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.InBasketViewNewKt;
import kz.zenleria.arbuzkz.home.presentation.components.HomeNewTilesComponentKt;
import kz.zenleria.arbuzkz.order.list.OrdersFragmentKt;
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessScreenKt;
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductDetailsTitleKt;
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductDetailsTopActionButtonsKt;
import kz.zenleria.arbuzkz.profile.menu.presentation.ProfileMenuFragment;
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.ProfileOrdersKt;
import kz.zenleria.arbuzkz.profile.referral.presentation.ReferralProgramFragment;
import kz.zenleria.arbuzkz.recommendation.presentation.RecommendationScreenKt;
import kz.zenleria.arbuzkz.reviews.presentation.list.composable.ReviewsScreenKt;
import kz.zenleria.arbuzkz.reviews.presentation.startMultiReview.StartReviewMultipleProductsContentKt;
import kz.zenleria.arbuzkz.reviews.presentation.write.compose.WriteReviewDataKt;
import kz.zenleria.arbuzkz.reviews.presentation.write.compose.WriteReviewScreenKt;
import kz.zenleria.arbuzkz.reviews.presentation.write.compose.fields.ReviewCommentTextFieldKt;

public final class ClickCallback implements Function0 {
    /**
     * Fixed at construction and read on every invoke. Types 0 to 27 each have a case, and all
     * other values, including negative ones, go to the default route.
     */
    public final int type;
    /**
     * Passed unchanged to whichever action the type selects; ClickCallback never calls it
     * directly.
     */
    public final Function1 callback;

    public ClickCallback(int i, Function1 function1) {
        this.type = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Each case hands over the same callback and returns that action's result, so the actual
        // return value depends on which route the type picked.
        switch (this.type) {
            case 0:
                return HomeNewTilesComponentKt.homeNewTilesComponentAction(this.callback);
            case 1:
                return InBasketViewNewKt.inBasketViewNewAction(this.callback);
            case 2:
                return OrderOperationSuccessScreenKt.defaultScreenFirstAction(this.callback);
            case 3:
                return OrderOperationSuccessScreenKt.defaultScreenSecondAction(this.callback);
            case 4:
                return OrdersFragmentKt.setupListAction(this.callback);
            case 5:
                return ProductDetailsTitleKt.productDetailsTitleAction(this.callback);
            case 6:
                return ProductDetailsTopActionButtonsKt.topActionButtonsAction(this.callback);
            // Types 7 to 12 all route to content actions of the profile menu fragment.
            case 7:
                return ProfileMenuFragment.setupContentAction(this.callback);
            case 8:
                return ProfileMenuFragment.setupContentFirstAction(this.callback);
            case 9:
                return ProfileMenuFragment.setupContentSecondAction(this.callback);
            case 10:
                return ProfileMenuFragment.setupContentFifthAction(this.callback);
            case 11:
                return ProfileMenuFragment.setupContentSixthAction(this.callback);
            case 12:
                return ProfileMenuFragment.setupContentSeventhAction(this.callback);
            case 13:
                return ProfileOrdersKt.profileOrdersAction(this.callback);
            case 14:
                return RecommendationScreenKt.checkoutButtonAction(this.callback);
            case 15:
                return RecommendationScreenKt.recommendationScreenFirstAction(this.callback);
            case 16:
                return RecommendationScreenKt.recommendationScreenSecondAction(this.callback);
            case 17:
                return ReferralProgramFragment.setupContentAction(this.callback);
            // Types 18 to 22 and 25 onward route to the review list, review writing and
            // multi-product review screens.
            case 18:
                return ReviewCommentTextFieldKt.reviewCommentTextFieldAction(this.callback);
            case 19:
                return ReviewsScreenKt.reviewsScreenBodyAction(this.callback);
            case 20:
                return ReviewsScreenKt.reviewsScreenFallbackBodyAction(this.callback);
            case 21:
                return StartReviewMultipleProductsContentKt.startReviewFirstAction(this.callback);
            case 22:
                return StartReviewMultipleProductsContentKt.startReviewSecondAction(this.callback);
            case 23:
                return StepperBottomBarCompactKt.stepperBottomBarCompactAction(this.callback);
            case 24:
                return SuggestionListHeaderKt.suggestionListHeaderAction(this.callback);
            case 25:
                return WriteReviewDataKt.writeReviewDataFirstAction(this.callback);
            case 26:
                return WriteReviewDataKt.writeReviewDataSecondAction(this.callback);
            case 27:
                return WriteReviewScreenKt.writeReviewScreenPreviewAction(this.callback);
            // Type 28 and any other value outside 0 to 27 reach this feedback preview action.
            default:
                return WriteReviewScreenKt.writeReviewFeedbackPreviewAction(this.callback);
        }
    }
}
