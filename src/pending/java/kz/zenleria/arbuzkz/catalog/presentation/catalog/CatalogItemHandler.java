/*
 * One-argument Kotlin function for catalog item clicks. It pairs a captured target with the
 * clicked item and sends both to a handler chosen by lambdaId.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.catalog.domain.entity.Category;
import kz.zenleria.arbuzkz.product.entity.Product;
import kz.zenleria.arbuzkz.search.domain.entity.Suggestion;

public final class CatalogItemHandler implements Function1 {
    public final int lambdaId;
    /**
     * Holds a CatalogFragment for ids 0 to 2 and a Function2 for any other id; if the target type
     * does not match the id, invoke fails with ClassCastException.
     */
    public final Object target;

    public CatalogItemHandler(Object o, int i) {
        this.lambdaId = i;
        this.target = o;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument's required type follows the id as well: a Suggestion for 0, a Product for 1
        // and 2, and a SecondLevelCategory otherwise.
        switch (this.lambdaId) {
            case 0:
                return CatalogFragment$AnimatedContent$1.onRemoveHistoryClick((CatalogFragment) this.target, (Suggestion) obj);
            case 1:
                return CatalogFragment$ProductListContent$1.openManualInput((CatalogFragment) this.target, (Product) obj);
            case 2:
                return CatalogFragment$ProductListContent$1.openManualInputOnboarding((CatalogFragment) this.target, (Product) obj);
            default:
                return CatalogComponentsKt$SubcategoryList$3.wrapSubCategoryClick((Function2) this.target, (Category.RootCategory.SecondLevelCategory) obj);
        }
    }
}
