/*
 * Defines the closed set of inputs the category products screen can emit: loading and reloading,
 * filter and sort choices, category navigation, cart and favorites changes, and moves to details,
 * articles, collections or the subscription flow. Because the interface is sealed, a `when` over
 * it can be exhaustive, so a new case must be handled wherever such a `when` exists.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource

sealed interface CategoryProductsEvent {
    data object LoadCategory : CategoryProductsEvent
    data object ReloadCategory : CategoryProductsEvent
    data object SetInitialParams : CategoryProductsEvent
    object OnCategoryUpdate : CategoryProductsEvent

    data object OnClear : CategoryProductsEvent

    /**
     * A plain class without `data` compares by identity, so two separately created instances are
     * never equal even though they carry no fields.
     */
    class OnBackClick : CategoryProductsEvent

    class NavigateToFilters : CategoryProductsEvent
    class OnFiltersApplied(val filters: List<Filter>) : CategoryProductsEvent
    class OpenCategory(
        val args: CategoryProductsFragment.Args
    ) : CategoryProductsEvent
    class NavigateToCollection(val args: CollectionFragment.Args) : CategoryProductsEvent

    class NavigateToSortType : CategoryProductsEvent
    class OnSortTypeSelect(
        val sortType: SortType,
    ) : CategoryProductsEvent

    object NavigateToSubCategoryDialog : CategoryProductsEvent
    /**
     * As a data class it compares by `category`, so two expand clicks on equal categories are
     * equal events.
     */
    data class OnExpandClick(val category: Category) : CategoryProductsEvent
    class OnCategorySelect(
        val category: Category,
        val place: ECommerceEvent.ViewCategory.Place,
    ) : CategoryProductsEvent

    /**
     * `recommendationType` falls back to `CATALOG` when a caller omits it; the two events below
     * share that default.
     */
    data class RemoveProduct(
        val product: Product,
        val source: ProductSource,
        val recommendationType: RecommendationType = RecommendationType.CATALOG,
    ) : CategoryProductsEvent

    /**
     * `quantity` is a `Double`, so fractional amounts such as 0.5 can be carried.
     */
    data class UpdateProduct(
        val product: Product,
        val quantity: Double,
        val source: ProductSource,
        val recommendationType: RecommendationType = RecommendationType.CATALOG,
    ) : CategoryProductsEvent

    data class ToggleFavorites(
        val productId: String,
        val source: ProductSource,
        val type: AddToFavoritesInputType,
        val recommendationType: RecommendationType = RecommendationType.CATALOG,
    ) : CategoryProductsEvent

    /**
     * `launcher` carries the arguments for the product details screen.
     */
    data class OnProductDetails(
        val launcher: ProductDetailsFragment.Args
    ) : CategoryProductsEvent

    class NavigateToArticleScreen(
        val articleId: String
    ) : CategoryProductsEvent

    data class ManualInputClick(
        val product: Product
    ) : CategoryProductsEvent

    class NavigateToSubscriptionFlow : CategoryProductsEvent
}
