/*
 * Turns one HomeAction into the matching HomeViewModel call or router navigation, packaged as a
 * suspend function of CoroutineScope so it can be handed to a coroutine builder as its block. The
 * action and model are captured at construction and read once per invocation. Most branches pass
 * action fields to a model method. The favorites branches supply fixed source and input type
 * values, and the web view and cashback branches drive model.router directly. TrackScroll is the
 * one branch that starts further work in the model's viewModelScope instead of finishing inside
 * this call.
 */
package kz.zenleria.arbuzkz.home.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.common.presentation.navigation.ZenleriaWebViewFragment
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.FreedomCashbackInformationBottomSheetFragment
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.navigation.FreedomScreens
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.screens.Screens

/**
 * Holds exactly one action, so dispatching another action needs a new instance. It reads model
 * members such as router, freedomCashbackBadge and viewModelScope from outside HomeViewModel, so
 * those members cannot be made private to the view model without breaking this class.
 */
internal class HomeViewModelDispatchClosure(
    private val action: HomeAction,
    private val model: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not read. The call finishes when the chosen model method returns,
     * except for TrackScroll: its launch returns at once and leaves
     * HomeViewModelDispatchClosure1x1 running in viewModelScope, where it outlives this call and
     * is cancelled with the view model.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // ToggleFavorites and ToggleFavoritesNew differ only in recommendationType: the first
        // passes the component's value and the second always passes null. Both report
        // ProductSource.Home and AddToFavoritesInputType.Heart whatever screen element raised
        // them.
        when (action) {
            is HomeAction.RefreshOnSwipe -> Unit
            is HomeAction.OnResume -> model.onResume()
            is HomeAction.LoadRecommendations -> Unit
            is HomeAction.LoadHybridPolygon -> model.loadHybridPolygon()
            is HomeAction.OnHybridPolygonChanged -> model.changePolygon(action.store)
            is HomeAction.Reload -> model.reload()
            is HomeAction.FetchStartupBanner -> model.fetchStartupBanner()
            is HomeAction.OnUserClickedToRecommendationProduct -> model.logUserClickedToRecommendationProduct(action.source)
            is HomeAction.MarkAsShownAndResetStoryly -> model.markAsShownAndResetStoryly()
            is HomeAction.UpdateProduct -> model.executeAddToBasket(
                product = action.product,
                quantity = action.quantity,
                source = action.source,
                collectionName = action.collectionName,
                recommendationType = action.recommendationType,
                recommendationTypeId = action.recommendationTypeId
            )
            is HomeAction.RemoveProduct -> model.executeRemoveFromBasket(
                product = action.product,
                source = action.source,
                recommendationType = action.recommendationType,
                recommendationTypeId = action.recommendationTypeId
            )
            is HomeAction.ToggleFavorites -> model.toggleFavoritesState(
                productId = action.productId,
                source = ProductSource.Home,
                inputType = AddToFavoritesInputType.Heart,
                collectionName = action.component.collectionName,
                recommendationType = action.component.recommendationType,
            )
            is HomeAction.ToggleFavoritesNew -> model.toggleFavoritesState(
                productId = action.productId,
                source = ProductSource.Home,
                inputType = AddToFavoritesInputType.Heart,
                collectionName = action.component.collectionName,
                recommendationType = null,
            )
            is HomeAction.SetAddress -> model.setAddressRequiredText()
            is HomeAction.ResetAddress -> model.resetAddressRequiredText()
            is HomeAction.HandleAddress -> model.handleAddress()
            is HomeAction.CollectionIsVisible -> model.collectionViewed(action.publicationId, action.recommendationType)
            is HomeAction.ShowErrorSnackBar -> model.showErrorSnackBar()
            is HomeAction.ShowPolygonWarningBottomSheet -> model.showPolygonWarningBottomSheet(action.warningType)
            is HomeAction.ShowNonPolygonWarningBottomSheet -> model.showNonPolygonWarningBottomSheet(action.warningType)
            is HomeAction.ManualInputEvent -> model.showManualInput(action)
            is HomeAction.ManualInputOnboardingEvent -> model.checkManualInputOnboarding(
                productId = action.productId,
                collectionName = action.collectionName,
            )
            is HomeAction.MegaBannerShown -> model.onMegaBannerShown()
            is HomeAction.MegaBannerClick -> model.onMegaBannerClicked(action.args)

            is HomeAction.NavigateToProductDetailsScreen -> model.navigateToProductDetails(action.args)

            is HomeAction.OpenProductCollectionEvent -> model.navigateToProductCollection(action.args)

            is HomeAction.AuthScreenEvent -> model.navigateToAuthScreen(action.args)

            is HomeAction.NavigateToArticleScreen -> model.navigateToArticleScreen(
                action.articleId,
                action.source,
                action.referrer
            )

            is HomeAction.NavigateToSubscriptionFlow -> model.navigateToSubscriptionFlow(action)

            is HomeAction.NavigateToZenleriaChefScreen -> model.navigateToZenleriaChefScreen()

            is HomeAction.NavigateToMessagesSectionScreen -> model.navigateToMessagesSectionScreen()

            is HomeAction.NavigateToSubscriptionInfoFragment -> model.navigateToSubscriptionInfoFragment(action)

            is HomeAction.OpenUrl -> model.openUrl(action.url)

            is HomeAction.TrackScroll -> model.viewModelScope.launch(
                block = HomeViewModelDispatchClosure1x1(model, action)
            )

            is HomeAction.OpenWebView -> model.router.navigateTo(
                Screens.ZenleriaWebViewScreen(
                    args = ZenleriaWebViewFragment.Args(
                        url = action.url,
                    )
                )
            )

            is HomeAction.OpenCashbackInfoDialog -> {
                // The remote flag picks between two presentations. When it is true, the info opens
                // as a web page at the current freedomCashbackBadge link. Otherwise it opens as
                // the Freedom cashback bottom sheet, built from the action's dialog data with
                // Source.MainPage.
                if (RemoteConfig.getBoolean(RemoteConfig.Key.IsFreedomSearchDialogLegacyInfoEnabled)) {
                    // Navigation is not skipped when the badge value or its link is null; the url
                    // simply falls back through orEmpty and the web view still opens.
                    model.router.navigateTo(
                        Screens.ZenleriaWebViewScreen(
                            args = ZenleriaWebViewFragment.Args(
                                url = model.freedomCashbackBadge.value?.link.orEmpty(),
                            )
                        )
                    )
                } else {
                    // The badge state is not consulted on this path; everything the sheet shows
                    // comes from action.freedomCashbackInformationDialog.
                    model.router.navigateTo(
                        FreedomScreens.CashbackInformationScreen(
                            args = FreedomCashbackInformationBottomSheetFragment.Args(
                                source = Source.MainPage,
                                freedomCashbackInformationDialog = action.freedomCashbackInformationDialog,
                            )
                        )
                    )
                }
            }
        }
    }
}
