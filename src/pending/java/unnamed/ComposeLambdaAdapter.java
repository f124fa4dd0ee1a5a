/*
 * Function2 that replays a composable call. invoke treats its first argument as the Composer and
 * its second as the Integer change bits, then calls the recompose function chosen by lambdaId with
 * the stored arguments. The generic constructor takes lambdaId directly, while three typed
 * constructors fix it to 5, 2 or 4. Each target takes the stored fields in its own order, so which
 * field holds which argument depends on the case.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.checkout.domain.entity.PromoCode;
import kz.zenleria.arbuzkz.common.presentation.view.compose.PromoCodeFieldKt;
import kz.zenleria.arbuzkz.favorites.presentation.entity.Favorites;
import kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements.FavoritePagingProductsKt;
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent;
import kz.zenleria.arbuzkz.home.domain.component.Component;
import kz.zenleria.arbuzkz.home.domain.entity.MessageFastButton;
import kz.zenleria.arbuzkz.home.presentation.components.HomeNewTilesComponentKt;
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.items.BannerItemKt;
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.items.BannerProductItemKt;
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.PagerExoplayerWrapper;
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.PromoVideoPlayer;
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.ProfileBonusKt;
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileBonusComponent;
import kz.zenleria.arbuzkz.reviews.presentation.list.ReviewListState;
import kz.zenleria.arbuzkz.reviews.presentation.list.composable.ReviewsScreenDataKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ComposeLambdaAdapter implements Function2 {

    /**
     * Values 0 to 5 select a specific target. Any other value falls to the default branch, which
     * calls recomposeReviewsScreenData.
     */
    public final int lambdaId;
    public final Object argH;
    public final Object argB;
    public final Modifier modifier;
    public final Function1 argC;
    public final Object argD;
    /**
     * flagsA and flagsB are handed unchanged to every target as the two int arguments just before
     * the composer.
     */
    public final int flagsA;
    public final int flagsB;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (lambdaId) {
            case 0: {
                Composer composer = (Composer) p1;
                int $changed = (Integer) p2;
                // Cases 0 and 1 share the field layout argH, argB, argC, argD, modifier; only the
                // item type and the target function differ.
                return BannerItemKt.recomposeBannerItem((PromoBannerContent.BannerItem) argH, (PromoVideoPlayer) argB, argC, (PagerExoplayerWrapper) argD, modifier, flagsA, flagsB, composer, $changed);
            }
            case 1: {
                Composer composer2 = (Composer) p1;
                int $changed2 = (Integer) p2;
                return BannerProductItemKt.recomposeBannerProductItem((PromoBannerContent.ProductBannerItem) argH, (PromoVideoPlayer) argB, argC, (PagerExoplayerWrapper) argD, modifier, flagsA, flagsB, composer2, $changed2);
            }
            case 2: {
                Composer composer3 = (Composer) p1;
                int $changed3 = (Integer) p2;
                // Case 2 passes argC before argB, matching the parameter order of the Favorites
                // constructor.
                return FavoritePagingProductsKt.recomposeFavoritePagingProducts((Favorites) argH, argC, (Function1) argB, (Function1) argD, modifier, flagsA, flagsB, composer3, $changed3);
            }
            case 3: {
                Composer composer4 = (Composer) p1;
                int $changed4 = (Integer) p2;
                return HomeNewTilesComponentKt.recomposeNewTile((MessageFastButton) argH, (Component.NewTileComponent) argB, argC, (Function2) argD, modifier, flagsA, flagsB, composer4, $changed4);
            }
            case 4: {
                Composer composer5 = (Composer) p1;
                int $changed5 = (Integer) p2;
                // Case 4 passes the modifier first and argC last, matching the
                // ProfileBonusComponent constructor.
                return ProfileBonusKt.recomposeProfileBonus(modifier, (ProfileBonusComponent) argH, (Function0) argB, (Function0) argD, argC, flagsA, flagsB, composer5, $changed5);
            }
            case 5: {
                Composer composer6 = (Composer) p1;
                int $changed6 = (Integer) p2;
                // Case 5 puts the modifier second, right after the PromoCode, as in the PromoCode
                // constructor.
                return PromoCodeFieldKt.recomposePromoCodeField((PromoCode) argH, modifier, argC, (Function1) argB, (Function1) argD, flagsA, flagsB, composer6, $changed6);
            }
            default: {
                Composer composer7 = (Composer) p1;
                int $changed7 = (Integer) p2;
                // Reached for lambdaId 6 or any other value outside 0 to 5. argH and argD are cast
                // to ReviewsData and ReviewAction, so a mismatched id ends in ClassCastException.
                return ReviewsScreenDataKt.recomposeReviewsScreenData((ReviewsData) argH, (ReviewListState) argB, argC, (ReviewAction) argD, modifier, flagsA, flagsB, composer7, $changed7);
            }
        }
    }

    /**
     * Serves ids whose fields follow the argH, argB, argC, argD, modifier layout; i4 and i5 become
     * flagsA and flagsB.
     */
    public ComposeLambdaAdapter(Object argH, Object argB, Function1 argC, Object argD, Modifier modifier, int i4, int i5, int lambdaId) {
        this.lambdaId = lambdaId;
        this.argH = argH;
        this.argB = argB;
        this.argC = argC;
        this.argD = argD;
        this.modifier = modifier;
        this.flagsA = i4;
        this.flagsB = i5;
    }

    public ComposeLambdaAdapter(PromoCode argH, Modifier modifier, Function1 argC, Function1 argB, Function1 argD, int i4, int i5) {
        lambdaId = 5;
        this.argH = argH;
        this.modifier = modifier;
        this.argC = argC;
        this.argB = argB;
        this.argD = argD;
        this.flagsA = i4;
        this.flagsB = i5;
    }

    public ComposeLambdaAdapter(Favorites argH, Function1 argC, Function1 argB, Function1 argD, Modifier modifier, int i4, int i5) {
        lambdaId = 2;
        this.argH = argH;
        this.argC = argC;
        this.argB = argB;
        this.argD = argD;
        this.modifier = modifier;
        this.flagsA = i4;
        this.flagsB = i5;
    }

    public ComposeLambdaAdapter(Modifier modifier, ProfileBonusComponent argH, Function0 argB, Function0 argD, Function1 argC, int i4, int i5) {
        lambdaId = 4;
        this.modifier = modifier;
        this.argH = argH;
        this.argB = argB;
        this.argD = argD;
        this.argC = argC;
        this.flagsA = i4;
        this.flagsB = i5;
    }
}
