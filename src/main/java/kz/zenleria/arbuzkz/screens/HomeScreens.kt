/*
 * Groups one wrapper class per home dialog. Each wrapper implements DialogScreen through Kotlin
 * class delegation to the matching DialogScreen class, which is built with clearContainer = false.
 * Each wrapper accepts only its fragment's own Args type, so a caller cannot pair a fragment with
 * another fragment's arguments. All DialogScreen members, including screenKey, clearContainer and
 * createDialog, go to the delegate, because no wrapper overrides any of them.
 */
package kz.zenleria.arbuzkz.screens

import kz.zenleria.arbuzkz.banner.FullscreenBannerFragment
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.ExpressDeliveryNotAvailableBottomSheetFragment
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.PolygonWarningBottomSheetFragment
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.QuantitiesWarningBottomSheetFragment
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.cashback.FreedomCashbackNotificationBottomSheetFragment
import kz.zenleria.arbuzkz.main.dialog.NotificationBottomSheet
import kz.zenleria.arbuzkz.main.dialog.UpdateApplicationAlertBottomSheet
import unnamed.DialogScreen

object HomeScreens {

    /**
     * The delegate is built once, when the wrapper is constructed, and keeps args for every later
     * createDialog call.
     */
    class NotificationPermissionScreen(
        args: NotificationBottomSheet.Args,
    ) : DialogScreen by NotificationPermissionDialogScreen(
        clearContainer = false,
        arg = args
    )

    class UpdateApplicationScreen(
        args: UpdateApplicationAlertBottomSheet.Args,
    ) : DialogScreen by UpdateApplicationDialogScreen(
        clearContainer = false,
        arg = args,
    )

    class FullScreenBannerScreen(
        args: FullscreenBannerFragment.Args,
    ) : DialogScreen by FullScreenBannerDialogScreen(
        clearContainer = false,
        arg = args,
    )

    /**
     * Each Args type given here has to be a ScreenArgs subtype, because the delegate's arg
     * parameter is declared as ScreenArgs.
     */
    class UpdatedQuantitiesWarningScreen(
        args: QuantitiesWarningBottomSheetFragment.Args,
    ) : DialogScreen by UpdatedQuantitiesWarningDialogScreen(
        clearContainer = false,
        arg = args,
    )

    class UpdatedQuantitiesPolygonWarningScreen(
        args: PolygonWarningBottomSheetFragment.Args,
    ) : DialogScreen by UpdatedQuantitiesPolygonWarningDialogScreen(
        clearContainer = false,
        arg = args,
    )

    class ExpressDeliveryNotAvailableScreen(
        args: ExpressDeliveryNotAvailableBottomSheetFragment.Args,
    ) : DialogScreen by ExpressDeliveryNotAvailableDialogScreen(
        clearContainer = false,
        arg = args,
    )

    /**
     * clearContainer is fixed to false, as in every other wrapper here; callers cannot change it
     * through this class.
     */
    class FreedomCashbackNotificationScreen(
        args: FreedomCashbackNotificationBottomSheetFragment.Args,
    ) : DialogScreen by FreedomCashbackNotificationDialogScreen(
        clearContainer = false,
        arg = args,
    )

}
