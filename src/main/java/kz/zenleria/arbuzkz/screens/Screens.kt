/*
 * Collects the app's navigation destinations for Cicerone in one place, each exposed as a
 * FragmentScreen or DialogScreen whose whole behaviour is delegated to a helper instance built
 * with a clearContainer flag and, for some, arguments. Argument-free destinations are singleton
 * objects, while those taking arguments are classes, so each navigation builds a new delegate
 * holding its own arguments.
 */
package kz.zenleria.arbuzkz.screens

import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment
import kz.zenleria.arbuzkz.common.presentation.navigation.ZenleriaWebViewFragment
import kz.zenleria.arbuzkz.dialog.ZenleriaAlertDialogFragment
import kz.zenleria.arbuzkz.main.TabBarItems
import kz.zenleria.arbuzkz.messages.presentation.message.MessageInfo
import kz.zenleria.arbuzkz.recommendation.presentation.RecommendationFragment
import kz.zenleria.arbuzkz.subscription.presentation.cardselection.CardSelectionBottomSheet
import unnamed.DialogScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

object Screens {
    /**
     * The five tab flow screens pass true and their TabBarItems entry; for the basket delegate the
     * screen key is that entry's name, so TabBarItems.TabBasket gives the key "TabBasket".
     */
    object HomeFlowScreen: FragmentScreen by ScreensHomeFlowScreenSpecialInlinedTabScreenDefaultClosure(true, TabBarItems.TabHome)
    object CatalogFlowScreen: FragmentScreen by ScreensCatalogFlowScreenSpecialInlinedTabScreenDefaultClosure(true, TabBarItems.TabCatalog)
    object BasketFlowScreen: FragmentScreen by BasketFlowScreenDelegate(true, TabBarItems.TabBasket)
    object FavoritesFlowScreen: FragmentScreen by ScreensFavoritesFlowScreenSpecialInlinedTabScreenDefaultClosure(true, TabBarItems.TabFavorites)
    object ProfileFlowScreen: FragmentScreen by ScreensProfileFlowScreenSpecialInlinedTabScreenDefaultClosure(true, TabBarItems.TabProfile)

    /**
     * The tab root screens pass false for clearContainer.
     */
    object HomeScreen: FragmentScreen by ScreensHomeScreenSpecialInlinedFragmentScreenDefaultClosure(false)
    object CatalogScreen: FragmentScreen by ScreensCatalogScreenSpecialInlinedFragmentScreenDefaultClosure(false)
    object BasketScreen: FragmentScreen by ScreensBasketScreenSpecialInlinedFragmentScreenDefaultClosure(false)
    object FavoritesScreen: FragmentScreen by ScreensFavoritesScreenSpecialInlinedFragmentScreenDefaultClosure(false)
    object ProfileScreen: FragmentScreen by ScreensProfileScreenSpecialInlinedFragmentScreenDefaultClosure(false)

    /**
     * The class-based screens keep their args as a public property and also hand them to their
     * delegate.
     */
    class MessagesScreen(val args: MessageInfo): FragmentScreen by ScreensMessagesScreenSpecialInlinedFragmentScreenArgDefaultClosure(false, args)
    object MessagesSectionScreen: FragmentScreen by ScreensMessagesSectionScreenSpecialInlinedFragmentScreenClosure(false)

    /**
     * Keyed by the chef fragment's class name and created reflectively, ignoring the passed
     * FragmentFactory.
     */
    object ZenleriaChefScreen: FragmentScreen by ZenleriaChefScreenDelegate(false)

    class CollectionScreen(val args: CollectionFragment.Args): FragmentScreen by ScreensCollectionScreenSpecialInlinedFragmentScreenArgDefaultClosure(false, args)

    class RecommendationScreen(val args: RecommendationFragment.Args): FragmentScreen by ScreensRecommendationScreenSpecialInlinedFragmentScreenArgDefaultClosure(false, args)

    /**
     * Both dialog delegates shown put args into the Bundle under the fragment's class name, the
     * same string as screenKey, so the dialog must read them back with that key.
     */
    class ZenleriaWebViewScreen(val args: ZenleriaWebViewFragment.Args): DialogScreen by ZenleriaWebViewScreenDelegate(false,args)

    class CardSelectionBottomSheetScreen(val args: CardSelectionBottomSheet.Args): DialogScreen by ScreensCardSelectionBottomSheetScreenSpecialInlinedDialogScreenArgDefaultClosure(false,args)

    class ZenleriaAlertDialogScreen(val args: ZenleriaAlertDialogFragment.Args): DialogScreen by ZenleriaAlertDialogScreenDelegate(false,args)
}
