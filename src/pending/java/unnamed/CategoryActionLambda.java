/*
 * No-argument Kotlin callback that forwards a second-level category click to one of two catalog
 * handlers, chosen by a kind fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.catalog.domain.entity.Category;
import kz.zenleria.arbuzkz.catalog.presentation.catalog.CatalogComponentsKt;

public final class CategoryActionLambda implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final Category.RootCategory.SecondLevelCategory category;

    public CategoryActionLambda(Function1 onClick, Category.RootCategory.SecondLevelCategory category, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.category = category;
    }

    public final Object invoke() {
        // Kind 0 selects the subcategory-item handler, and any other value falls through to the
        // promotional-subcategory handler; both receive the stored onClick and category.
        switch (this.kind) {
            case 0:
                return CatalogComponentsKt.invokeSubcategoryItemClick(this.onClick, this.category);
            default:
                return CatalogComponentsKt.invokePromotionalSubcategoryClick(this.onClick, this.category);
        }
    }
}
