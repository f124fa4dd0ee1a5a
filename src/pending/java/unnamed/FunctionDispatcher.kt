/*
 * Turns an integer index into a fixed one-argument function: invoke casts its argument to the type
 * the chosen target expects and returns whatever that target returns. Indexes 0 through 26 each go
 * to a named callback, DI module declaration or state transform, while every other index,
 * negatives included, rebuilds a SavedZoomState from a list. The index is a val, so an instance
 * always routes to the same target. A mismatched argument fails with ClassCastException at the
 * cast, before the target runs.
 */
package unnamed

import kz.zenleria.arbuzkz.analytics.BannerType
import kz.zenleria.arbuzkz.catalog.presentation.products.tabs.buildLoadingRow
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.common.presentation.view.compose.animatedContentTransform
import kz.zenleria.arbuzkz.common.presentation.view.compose.onBottomBarProductIgnored
import kz.zenleria.arbuzkz.common.presentation.view.compose.onCartProductIgnored
import kz.zenleria.arbuzkz.common.presentation.view.compose.onPreviewAmountChanged
import kz.zenleria.arbuzkz.common.presentation.view.compose.onPreviewProductClicked
import kz.zenleria.arbuzkz.common.presentation.view.compose.onPreviewProductIgnored
import kz.zenleria.arbuzkz.common.presentation.view.compose.onProductIgnored
import kz.zenleria.arbuzkz.common.presentation.view.compose.tagPlusButtonSemantics
import kz.zenleria.arbuzkz.di.declareStoreModule
import kz.zenleria.arbuzkz.di.declareSubscriptionCardPaymentModule
import kz.zenleria.arbuzkz.di.declareSubscriptionInfoModule
import kz.zenleria.arbuzkz.di.declareSubscriptionPaymentModule
import kz.zenleria.arbuzkz.di.declareSubscriptionPlansModule
import kz.zenleria.arbuzkz.di.declareDependencies
import kz.zenleria.arbuzkz.di.defineUserModule
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.reviews.presentation.common.compose.ignoreRating
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewViewModel
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewState
import kz.zenleria.arbuzkz.store.presentation.StorePickerSheet
import kz.zenleria.arbuzkz.subscription.presentation.banners.onFriendsPreviewBonusClick
import kz.zenleria.arbuzkz.subscription.presentation.banners.onFriendsPreviewTypeClick
import kz.zenleria.arbuzkz.subscription.presentation.info.reportInfoDismissError
import kz.zenleria.arbuzkz.subscription.presentation.info.reportInfoError
import kz.zenleria.arbuzkz.subscription.presentation.info.reportInfoRetryError
import org.koin.core.module.Module

// Routes a single argument to one of several callbacks, chosen by index.
class FunctionDispatcher(val index: Int) : (Any) -> Any {

    /**
     * p1 must be non-null and of the type the selected branch casts to; the return value is the
     * target's own result, typed only as Any.
     */
    override fun invoke(p1: Any): Any {
        return when (index) {
            0 -> ignoreRating(it = p1 as Int)
            1 -> animatedContentTransform(it = p1 as AnimatedContentScope2)
            2 -> tagPlusButtonSemantics(it = p1 as ProductCardScope)
            3 -> onCartProductIgnored(it = p1 as Product)
            4 -> onBottomBarProductIgnored(it = p1 as Product)
            // The Double cast is exact: a boxed Int or Float here throws instead of converting,
            // unlike the fallback branch, which accepts any Number.
            5 -> onPreviewAmountChanged(amount = p1 as Double)
            6 -> onPreviewProductClicked(it = p1 as Product)
            7 -> onPreviewProductIgnored(it = p1 as Product)
            8 -> onProductIgnored(it = p1 as Product)
            // Indexes 9, 17 to 20, 22 and 23 all expect a DependencyModule and differ only in
            // which declaring function receives it.
            9 -> declareStoreModule(it = p1 as DependencyModule)
            10 -> StorePickerSheet.handleStoreSelected(it = p1 as City)
            11 -> buildLoadingRow(p0 = p1 as TabListScope)
            12 -> onFriendsPreviewTypeClick(it = p1 as BannerType)
            13 -> onFriendsPreviewBonusClick(it = p1 as BannerType)
            // Indexes 14 to 16 share the Exception type, so the index alone picks which report
            // function runs.
            14 -> reportInfoError(it = p1 as Exception)
            15 -> reportInfoDismissError(it = p1 as Exception)
            16 -> reportInfoRetryError(it = p1 as Exception)
            17 -> declareSubscriptionInfoModule(it = p1 as DependencyModule)
            18 -> declareSubscriptionPlansModule(it = p1 as DependencyModule)
            19 -> declareSubscriptionPaymentModule(it = p1 as DependencyModule)
            20 -> declareSubscriptionCardPaymentModule(it = p1 as DependencyModule)
            21 -> TabBarActivity.applyPolygonProperty(it = p1 as HybridPolygon)
            22 -> declareDependencies(it = p1 as DependencyModule)
            23 -> defineUserModule(it = p1 as DependencyModule)
            // Indexes 24 to 26 accept only the Data state; any other WriteReviewState subtype
            // fails this cast.
            24 -> WriteReviewViewModel.resetSubmittingState(it = p1 as WriteReviewState.Data)
            25 -> WriteReviewViewModel.markSubmittingState(it = p1 as WriteReviewState.Data)
            26 -> WriteReviewViewModel.navigateToNextProductState(it = p1 as WriteReviewState.Data)
            else -> {
                // Restores the state from a saved list of three numbers; the third value goes first.
                val list = p1 as List<*>
                // For example, the list [1.5, 2, 3.0] yields SavedZoomState(3.0f, 1.5f, 2.0f); a
                // list with fewer than three elements throws IndexOutOfBoundsException, and any
                // extra elements are ignored.
                SavedZoomState(
                    (list[2] as Number).toFloat(),
                    (list[0] as Number).toFloat(),
                    (list[1] as Number).toFloat()
                )
            }
        }
    }
}
