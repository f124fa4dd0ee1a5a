/*
 * A function object that captures every argument of a carousel content composable. When it is
 * invoked with a Composer and a changed mask, it forwards those arguments unchanged to
 * HomeProductsCarrouselComponentNewContent. All fields are final, so one instance always draws
 * with the same captured values. This lets the content be passed wherever a two-argument function
 * is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.home.domain.component.Component;
import kz.zenleria.arbuzkz.home.presentation.components.product.newcomponent.HomeProductsCarrouselComponentNewKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ProductsCarouselLambda implements Function2 {
    public final ProductReviewList stateHolder;
    public final CarouselColors colors;
    public final Component.ActionButton actionButton;
    public final Function1 onItemClick;
    public final boolean isEnabled;
    public final Function3 uiState;
    public final Function2 onLoadMore;
    public final Function1 onAddToCart;
    public final Function1 onFavoriteClick;
    public final boolean showDivider;
    public final Function0 onRetry;
    public final Modifier contentPadding;
    public final int widthPx;
    public final int itemSpacing;
    public final int itemCount;

    /**
     * The arguments are stored in the same order that the target composable takes them, ahead of
     * the Composer and the changed mask.
     */
    public ProductsCarouselLambda(ProductReviewList stateHolder, CarouselColors colors, Component.ActionButton actionButton, Function1 onItemClick, boolean isEnabled, Function3 uiState, Function2 onLoadMore, Function1 onAddToCart, Function1 onFavoriteClick, boolean showDivider, Function0 onRetry, Modifier contentPadding, int widthPx, int itemSpacing, int itemCount) {
        this.stateHolder = stateHolder;
        this.colors = colors;
        this.actionButton = actionButton;
        this.onItemClick = onItemClick;
        this.isEnabled = isEnabled;
        this.uiState = uiState;
        this.onLoadMore = onLoadMore;
        this.onAddToCart = onAddToCart;
        this.onFavoriteClick = onFavoriteClick;
        this.showDivider = showDivider;
        this.onRetry = onRetry;
        this.contentPadding = contentPadding;
        this.widthPx = widthPx;
        this.itemSpacing = itemSpacing;
        this.itemCount = itemCount;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        // The changed mask must be boxed as an Integer; any other Number type makes this cast
        // fail.
        int changed = ((Integer) changedArg).intValue();
        Modifier modifier = this.contentPadding;
        int spacing = this.itemSpacing;
        int count = this.itemCount;
        // The composable's result is returned as it is, so invoke yields whatever that function
        // returns.
        return HomeProductsCarrouselComponentNewKt.HomeProductsCarrouselComponentNewContent(this.stateHolder, this.colors, this.actionButton, this.onItemClick, this.isEnabled, this.uiState, this.onLoadMore, this.onAddToCart, this.onFavoriteClick, this.showDivider, this.onRetry, modifier, this.widthPx, spacing, count, composer, changed);
    }
}
