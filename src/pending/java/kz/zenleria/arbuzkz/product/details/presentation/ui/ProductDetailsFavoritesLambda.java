/*
 * Adapts a captured Function1 to a three-argument callback for product details recommendations.
 * classId 0 unpacks a Product, a Boolean and a FavoritesInputType and toggles a favorite. Any
 * other value unpacks a Product, a Double quantity and a RecommendationType and updates the
 * basket. Both paths pass the captured function along with the unpacked values.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType;
import kz.zenleria.arbuzkz.product.entity.Product;
import kz.zenleria.arbuzkz.product.view.FavoritesInputType;

import kotlin.jvm.functions.Function3;

public final class ProductDetailsFavoritesLambda implements Function3 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final Function1 function;

    public ProductDetailsFavoritesLambda(int i, Function1 function1) {
        this.classId = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                Product product = (Product) obj;
                // Both branches unbox their second argument, so a null there throws
                // NullPointerException whichever classId is set.
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                FavoritesInputType favoritesInputType = (FavoritesInputType) obj3;
                return ProductDetailsDataKt$ProductDetailsData$1$11$1.toggleRecommendationFavorite$lambda$23(this.function, product, booleanValue, favoritesInputType);
            default:
                Product product2 = (Product) obj;
                double doubleValue = ((Double) obj2).doubleValue();
                RecommendationType recommendationType = (RecommendationType) obj3;
                return ProductDetailsDataKt$ProductDetailsData$1$11$1.updateBasket$lambda$24(this.function, product2, doubleValue, recommendationType);
        }
    }
}
