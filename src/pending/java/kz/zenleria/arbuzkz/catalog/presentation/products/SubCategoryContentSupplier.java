/*
 * Binds a tab index and TabState to a no-argument Kotlin function for the subcategory sheet. Which
 * constructor was used fixes lambdaId, and so whether invoke selects or scrolls to the tab.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products;

import kotlin.jvm.functions.Function0;

import unnamed.TabState;

public final class SubCategoryContentSupplier implements Function0 {

    public final int lambdaId;
    public final int index;
    public final TabState tabState;

    /**
     * Index-first order always sets id 1, so invoke scrolls to the tab.
     */
    public SubCategoryContentSupplier(int i, TabState tabState) {
        this.lambdaId = 1;
        this.index = i;
        this.tabState = tabState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return SubCategoryBottomSheetDialogKt$Content$1$2.selectTab(this.index, this.tabState);
            default:
                return SubCategoryBottomSheetDialogKt$Content$1$2.scrollToTab(this.index, this.tabState);
        }
    }

    /**
     * TabState-first order always sets id 0, so invoke selects the tab; swapping the arguments
     * changes the behavior, not just the order.
     */
    public SubCategoryContentSupplier(TabState tabState, int i) {
        this.lambdaId = 0;
        this.tabState = tabState;
        this.index = i;
    }
}
