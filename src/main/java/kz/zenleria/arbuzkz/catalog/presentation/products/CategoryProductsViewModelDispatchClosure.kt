/*
 * Turns each CategoryProductsEvent into one call on CategoryProductsViewModel, run as a suspend
 * block that receives a CoroutineScope. An instance holds a single event and its view model, and
 * invoke dispatches through a when over the event subtypes. Most branches pass the event's fields
 * straight through. The product-update branch first finds a category in the view model's current
 * state, then adds the product to the basket.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kotlinx.coroutines.CoroutineScope
import unnamed.LoadedContent

class CategoryProductsViewModelDispatchClosure(
    private val action: CategoryProductsEvent,
    private val viewModel: CategoryProductsViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * No branch reads the scope argument; every branch works only through the held view model.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // OnCategoryUpdate is the only branch that emits to a flow directly instead of calling a
        // view model method, and that emit may suspend before the Unit is taken.
        when (action) {
            is CategoryProductsEvent.OnCategoryUpdate -> viewModel.categoryChangeSingleEvent.emit(Unit)
            is CategoryProductsEvent.SetInitialParams -> viewModel.setInitialParams()
            is CategoryProductsEvent.LoadCategory -> viewModel.loadCategory()
            is CategoryProductsEvent.OnCategorySelect -> viewModel.selectCategory(action.category, action.place)
            is CategoryProductsEvent.ReloadCategory -> viewModel.reload()
            is CategoryProductsEvent.OnSortTypeSelect -> viewModel.selectSortType(action.sortType)
            is CategoryProductsEvent.OnExpandClick -> viewModel.onExpandClick(action.category)
            is CategoryProductsEvent.OnFiltersApplied -> viewModel.applyFilters(action.filters)
            is CategoryProductsEvent.OnClear -> viewModel.clearCache()


            is CategoryProductsEvent.UpdateProduct -> {
                // Prefer the selected subcategory, otherwise fall back to the loaded category
                val subCategories = (viewModel._state.value.subCategories as? LoadedContent)?.data as List<Category>?
                val category = subCategories?.firstOrNull { it.id == viewModel._state.value.selectedCategoryId }
                    ?: ((viewModel._state.value.category as? LoadedContent)?.data as Category?)
                // Category is null when neither state field holds LoadedContent. For example, if
                // subCategories loaded ids 3 and 7 and selectedCategoryId is 9, the lookup misses
                // and the loaded parent category is passed. Because state is read separately each
                // time, an update between reads can mix values from two states.
                viewModel.executeAddToBasket(
                    action.product,
                    action.quantity,
                    action.source,
                    category = category,
                    recommendationType = action.recommendationType
                )
            }
            is CategoryProductsEvent.ToggleFavorites -> viewModel.toggleFavoritesState(
                action.productId,
                action.source, action.type, recommendationType = action.recommendationType
            )
            is CategoryProductsEvent.RemoveProduct -> viewModel.removeFromBasket(action)
            is CategoryProductsEvent.ManualInputClick -> viewModel.showManualInput(action)

            is CategoryProductsEvent.OnProductDetails -> viewModel.navigateToProductDetails(action.launcher)
            is CategoryProductsEvent.NavigateToCollection -> viewModel.navigateToCollection(action.args)
            is CategoryProductsEvent.OpenCategory -> viewModel.navigateToCategory(action.args)
            is CategoryProductsEvent.NavigateToFilters -> viewModel.navigateToFilters()
            is CategoryProductsEvent.OnBackClick -> viewModel.onExitClick()
            is CategoryProductsEvent.NavigateToArticleScreen -> viewModel.navigateToArticleScreen(action.articleId)
            is CategoryProductsEvent.NavigateToSortType -> viewModel.navigateToSortType()
            is CategoryProductsEvent.NavigateToSubscriptionFlow -> viewModel.navigateToSubscriptionFlow()
            is CategoryProductsEvent.NavigateToSubCategoryDialog -> viewModel.navigateToSubCategoryDialog()
        }
    }
}
