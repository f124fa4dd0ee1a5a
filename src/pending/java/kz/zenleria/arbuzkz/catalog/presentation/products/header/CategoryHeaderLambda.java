/*
 * Zero-argument callback that runs one of three header actions on the captured Function1, chosen
 * by kind: 0 for back, 1 for sort type, and any other value for filters.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products.header;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryHeaderLambda implements Function0 {
    // Selects which header action invoke() runs
    public final int kind;
    /**
     * Passed unchanged to whichever action kind selects.
     */
    public final Function1 action;

    public CategoryHeaderLambda(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CategoryProductScreenHeaderKt$CategoryProductScreenHeader$1.backClickAction(action);
            case 1:
                return CategoryProductScreenHeaderKt$CategoryProductScreenHeader$1.navigateToSortTypeAction(action);
            // Any kind other than 0 or 1, such as 2 or a negative value, goes to the filters
            // action.
            default:
                return CategoryProductScreenHeaderKt$CategoryProductScreenHeader$1.navigateToFiltersAction(action);
        }
    }
}
