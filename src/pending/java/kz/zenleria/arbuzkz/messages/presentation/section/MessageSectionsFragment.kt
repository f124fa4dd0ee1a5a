package kz.zenleria.arbuzkz.messages.presentation.section

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.messages.presentation.message.MessageInfo
import kz.zenleria.arbuzkz.screens.Screens
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppStartupHelper
import unnamed.BaseMviFragment
import unnamed.ComposeRuntimeUtils
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.NotificationStatusChecker
import unnamed.RecomposeFlags
import unnamed.RouterResultListener
import unnamed.TabState

class MessageSectionsFragment : BaseMviFragment(0) {

    companion object {
        const val UPDATE_MESSAGE_COUNT_HOME_RESULT_KEY = "UPDATE_MESSAGE_COUNT_HOME_RESULT_KEY"
        const val UPDATE_MESSAGE_COUNT_MESSAGES_RESULT_KEY =
            "UPDATE_MESSAGE_COUNT_MESSAGES_RESULT_KEY"
    }

    override lateinit var args: Void

    override val viewmodel: MessageSectionsViewModel by viewModel()

    /**
     * Logs the permission state as it is before the toggle, then opens the system notification
     * settings.
     */
    private fun onNotificationToggleClicked() {
        val argument = NotificationStatusChecker(requireContext()).a()
        ECommerceKit.log(
            ECommerceEvent.ClickNotificationPermissionToggle(
                Source.MessageSections,
                argument,
            ),
        )
        AppStartupHelper.q0(requireContext())
    }

    override fun ComposeScreenContent(composer: Composer, changed: Int) {
        val sl = composer as ComposerImpl
        sl.U(1453573384)
        val lf = ComposeRuntimeUtils.s(viewmodel.isRefreshing, sl)
        val lf1 = ComposeRuntimeUtils.s(viewmodel.messageSections, sl)
        val lf2 = ComposeRuntimeUtils.s(viewmodel.isNotificationEnabled, sl)
        // The second and third collected states are passed in swapped order to match the screen's
        // parameters.
        MessageSectionsScreen(
            lf.value as Boolean,
            lf2.value as Boolean,
            lf1.value as TabState,
            { section ->
                router.f(
                    UPDATE_MESSAGE_COUNT_MESSAGES_RESULT_KEY,
                    object : RouterResultListener {
                        override fun onResult(it: Any) {
                            viewmodel.getMessageSections(
                                MessageSectionsViewModel.LoadingType.Background,
                            )
                        }
                    },
                )
                router.d(
                    Screens.MessagesScreen(
                        MessageInfo(
                            section.title,
                            section.unreadMessageCount > 0,
                            section.type,
                        ),
                    ),
                )
            },
            { onNotificationToggleClicked() },
            {
                viewmodel.getMessageSections(
                    MessageSectionsViewModel.LoadingType.Initial,
                )
            },
            {
                // The home screen is told to update its message count before this screen closes.
                router.e(Unit, UPDATE_MESSAGE_COUNT_HOME_RESULT_KEY)
                router.c()
            },
            {
                viewmodel.getMessageSections(
                    MessageSectionsViewModel.LoadingType.Refreshing,
                )
            },
            sl,
            0,
        )
        val k = sl.t()
        // Recomposition re-enters this method with the changed flags updated.
        k?.d = { nl: Composer, _: Int -> ComposeScreenContent(nl, RecomposeFlags.U(changed or 1)) }
    }

    override fun onResume() {
        super.onResume()
        // The permission can change in system settings while the app is paused, so it is read
        // again on every resume.
        viewmodel.setNotificationEnabled(NotificationStatusChecker(requireContext()).a())
    }
}
