/*
 * Packs fifteen single-argument callbacks into one class that holds three captured values and an
 * arity code that picks the branch. Each branch casts the argument and first, second and third to
 * the types it expects, then forwards them to one screen-level function with the argument last.
 * Arities outside 0 to 13 fall to the suggestion-list branch. A mismatched arity or argument order
 * throws ClassCastException. Only arity 2 does its own work, moving a graphics layer as a list
 * scrolls.
 */
package unnamed

import kz.zenleria.arbuzkz.address.presentation.model.SuggestionListDVO
import kz.zenleria.arbuzkz.address.presentation.suggestionList.populateSuggestions
import kz.zenleria.arbuzkz.address.presentation.utils.LocationHelper
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.catalog.presentation.catalog.CatalogFragment
import kz.zenleria.arbuzkz.catalog.presentation.products.invokeContentLazyColumn
import kz.zenleria.arbuzkz.common.presentation.components.CommonInputBottomSheetFragment
import kz.zenleria.arbuzkz.common.presentation.components.InputMode
import kz.zenleria.arbuzkz.common.presentation.view.compose.handleKeyboardSubmit
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.SimpleStepperViewAction
import kz.zenleria.arbuzkz.developer.presentation.populateTokenItems
import kz.zenleria.arbuzkz.favorites.presentation.entity.CategoryType
import kz.zenleria.arbuzkz.favorites.presentation.ui.selectCategory
import kz.zenleria.arbuzkz.home.domain.component.OffersComponent
import kz.zenleria.arbuzkz.home.presentation.components.handleStepperAction
import kz.zenleria.arbuzkz.home.presentation.components.populateOffersRow
import kz.zenleria.arbuzkz.home.presentation.model.ShelfProductState
import kz.zenleria.arbuzkz.main.EventBroadcaster
import kz.zenleria.arbuzkz.main.SubscriptionRouter
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo
import kz.zenleria.arbuzkz.profile.card.presentation.buildCardsList
import kz.zenleria.arbuzkz.reviews.presentation.list.ReviewListState
import kz.zenleria.arbuzkz.reviews.presentation.list.composable.populateReviewsList
import kz.zenleria.arbuzkz.search.presentation.QueryValue
import kz.zenleria.arbuzkz.store.presentation.StorePickerSheet
import kz.zenleria.arbuzkz.subscription.presentation.cardpayment.onCvcChangedSubmitPayment

class ScreenLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val arity: Int
) : Function1<Any?, Any?> {
    /**
     * Covers the casts to function types, which are checked at runtime only as Function0 or
     * Function1, not by their parameter types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> {
                p1 as QueryValue
                CatalogFragment.onSearchSubmit(first as CatalogFragment, second as KeyboardController, third as FocusManager, p1)
            }
            1 -> {
                p1 as String
                // Because of erasure, a captured lambda with the wrong parameter type passes this
                // cast and fails only when it is called.
                onCvcChangedSubmitPayment(first as (Any?) -> Unit, second as KeyboardController, third as () -> Unit, p1)
            }
            2 -> {
                p1 as GraphicsLayerScope
                // The offset difference is an Int added to a Float state, so the translation
                // changes in whole-unit steps.
                val lazyColumnState = first as LazyListState
                val scrolledY = second as MutableFloatState
                val previousOffset = third as MutableIntState
                // Accumulate the scroll delta since the previous frame and move the layer with it
                scrolledY.floatValue += lazyColumnState.scrollPosition.scrollOffset.intValue - previousOffset.intValue
                p1.translationY = scrolledY.floatValue
                // Storing the current offset means the next frame adds only the new delta; without
                // it, the same scroll would be added again every frame. Example: previousOffset
                // 40, scrollOffset 55 and scrolledY 100 give scrolledY 115, translationY 115 and
                // previousOffset 55.
                previousOffset.intValue = lazyColumnState.scrollPosition.scrollOffset.intValue
                Unit
            }
            3 -> {
                p1 as KeyboardActionScope
                CommonInputBottomSheetFragment.onKeyboardDone(first as InputMode, second as CommonInputBottomSheetFragment, third as MutableState, p1)
            }
            // Arities 4, 8, 10, 11, 12, 13 and the default branch all take a LazyListScope, so the
            // arity alone decides which list content is added.
            4 -> {
                p1 as LazyListScope
                populateTokenItems(first as String, second as (Any?) -> Unit, third as (Any?) -> Unit, p1)
            }
            5 -> {
                p1 as SubscriptionRouter
                EventBroadcaster.goToSubscriptionPlans(first as Source, second as String, third as ProductReferrer, p1)
            }
            6 -> {
                p1 as CategoryType
                selectCategory(first as (Any?) -> Unit, second as TabRowState, third as PagerState, p1)
            }
            7 -> {
                p1 as SimpleStepperViewAction
                handleStepperAction(first as (Any?) -> Unit, second as ShelfProductInfo, third as ShelfProductState, p1)
            }
            8 -> {
                p1 as LazyListScope
                populateOffersRow(first as OffersComponent, second as DarkOverlayContainer, third as OffersRowState, p1)
            }
            // Like arity 3, this takes a KeyboardActionScope with a MutableState in third
            // position, but it hands them to a different handler.
            9 -> {
                p1 as KeyboardActionScope
                handleKeyboardSubmit(first as (Any?) -> Unit, second as KeyboardController, third as MutableState, p1)
            }
            10 -> {
                p1 as LazyListScope
                populateReviewsList(first as ReviewListState, second as ReviewPagingItems, third as (Any?) -> Unit, p1)
            }
            11 -> {
                p1 as LazyListScope
                buildCardsList(first as SavedCardsState, second as MutableState, third as () -> Unit, p1)
            }
            12 -> {
                p1 as LazyListScope
                StorePickerSheet.populateCityList(first as MutableState, second as StorePickerSheet, third as MutableState, p1)
            }
            13 -> {
                p1 as LazyListScope
                invokeContentLazyColumn(first as SubCategoryListState, second as () -> Unit, third as (Any?) -> Unit, p1)
            }
            else -> {
                p1 as LazyListScope
                populateSuggestions(first as SuggestionListDVO, second as (Any?) -> Unit, third as LocationHelper, p1)
            }
        }

    }

}
