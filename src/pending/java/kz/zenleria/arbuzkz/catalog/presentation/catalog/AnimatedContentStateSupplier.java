/*
 * Wraps a catalog AnimatedContentState as a no-argument Kotlin function. The lambdaId fixed at
 * construction chooses which of four selectors receives the state on every invoke.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog;

import kotlin.jvm.functions.Function0;

public final class AnimatedContentStateSupplier implements Function0 {
    public final int lambdaId;
    public final CatalogFragment.AnimatedContentState state;

    public AnimatedContentStateSupplier(CatalogFragment.AnimatedContentState state, int i) {
        this.lambdaId = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0, 1 and 2 pick the catalog, list and products selectors; any other id, negatives
        // included, selects suggestions.
        switch (this.lambdaId) {
            case 0:
                return CatalogFragment$AnimatedContent$1.selectCatalogState(this.state);
            case 1:
                return CatalogFragment$AnimatedContent$1.selectListState(this.state);
            case 2:
                return CatalogFragment$AnimatedContent$1.selectProductsState(this.state);
            default:
                return CatalogFragment$AnimatedContent$1.selectSuggestions(this.state);
        }
    }
}
