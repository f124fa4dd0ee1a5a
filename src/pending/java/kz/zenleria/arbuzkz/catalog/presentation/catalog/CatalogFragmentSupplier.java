/*
 * Binds a CatalogFragment to a no-argument Kotlin function. lambdaId decides whether invoke runs
 * back handling or opens a product-list sheet for that fragment.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog;

import kotlin.jvm.functions.Function0;

public final class CatalogFragmentSupplier implements Function0 {
    public final int lambdaId;
    public final CatalogFragment fragment;

    public CatalogFragmentSupplier(CatalogFragment fragment, int i) {
        this.lambdaId = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 and 1 route to the FragmentContent back actions, and 2 opens sort types; every id
        // above 2 or below 0 opens search filters.
        switch (this.lambdaId) {
            case 0:
                return CatalogFragment$FragmentContent$1$15.handleBackPressed(this.fragment);
            case 1:
                return CatalogFragment$FragmentContent$1$15.navigateBack(this.fragment);
            case 2:
                return CatalogFragment$ProductListContent$1.openSortTypes(this.fragment);
            default:
                return CatalogFragment$ProductListContent$1.openSearchFilters(this.fragment);
        }
    }
}
