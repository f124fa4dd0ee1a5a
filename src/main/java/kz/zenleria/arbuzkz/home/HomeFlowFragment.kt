/*
 * Hosts the Home tab's navigation flow: it starts on Screens.HomeScreen, is marked as a root flow
 * controller and keeps the bottom navigation shown. As a FreedomCashbackNotificationRouter it
 * turns a cashback notification into sheet Args (title, subtitle, link). It then gives the sheet
 * to the injected queued bottom-sheet manager instead of opening it itself.
 */
package kz.zenleria.arbuzkz.home

import kz.zenleria.arbuzkz.home.domain.entity.FreedomCashbackNotification
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.cashback.FreedomCashbackNotificationBottomSheetFragment
import kz.zenleria.arbuzkz.main.FreedomCashbackNotificationRouter
import kz.zenleria.arbuzkz.screens.HomeScreens
import kz.zenleria.arbuzkz.screens.Screens
import org.koin.android.ext.android.inject
import unnamed.BaseFlowFragment
import unnamed.BottomSheetPriority
import com.github.terrakok.cicerone.Screen
import unnamed.QueuedBottomSheetManager
import unnamed.ScreenArgs
import unnamed.RouterHolder

/**
 * Root flow of the Home tab: keeps the bottom navigation visible and opens on the home feed.
 * The feed itself ([kz.zenleria.arbuzkz.home.presentation.HomeFragment]) implements the routers
 * that the activity's events reach; the flow opens the Freedom cashback notification sheet
 * that the activity hands to the Home tab.
 */
class HomeFlowFragment : BaseFlowFragment(), FreedomCashbackNotificationRouter, RouterHolder {

    override val args: ScreenArgs? = null

    override val startDestination: Screen = Screens.HomeScreen

    override val isRootFlowController: Boolean = true
    override val isShowingBottomNavigation: Boolean = true

    private val queuedBottomSheetManager: QueuedBottomSheetManager by inject()

    override fun openFreedomCashbackNotification(notification: FreedomCashbackNotification?) {
        // A null notification opens nothing.
        notification ?: return
        // NORMAL priority is passed to the manager, which decides when the sheet shows relative to
        // the others in its queue.
        queuedBottomSheetManager.show(
            HomeScreens.FreedomCashbackNotificationScreen(
                FreedomCashbackNotificationBottomSheetFragment.Args(notification.title, notification.subtitle, notification.link)
            ),
            BottomSheetPriority.NORMAL,
        )
    }
}
