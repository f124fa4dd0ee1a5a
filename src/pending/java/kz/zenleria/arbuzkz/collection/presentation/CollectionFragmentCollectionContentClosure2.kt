/*
 * A suspend effect that takes its reload decision from the state held by the string provider,
 * while the fragment's args and recommendation type supply the LoadCollection parameters.
 */
package kz.zenleria.arbuzkz.collection.presentation

import unnamed.EffectScope
import androidx.paging.compose.LazyPagingItems
import unnamed.StringProvider
import unnamed.StringResolver

// Reloads the collection and refreshes the paged products when the reload flag is set.
internal class CollectionFragmentCollectionContentClosure2(
    private val textProvider: StringProvider,
    private val fragment: CollectionFragment,
    private val productsPagedState: LazyPagingItems<*>,
) : suspend (EffectScope) -> Unit {
    override suspend fun invoke(scope: EffectScope) {
        // The provider must be a StringResolver or the cast throws, and when the flag is false the
        // effect does nothing.
        if ((textProvider as StringResolver).state.needsReload) {
            fragment.collectionViewModel.dispatch(CollectionAction.LoadCollection(fragment.args.source, fragment.args.referrer, fragment.recommendationType))
            productsPagedState.refresh()
        }
    }
}
