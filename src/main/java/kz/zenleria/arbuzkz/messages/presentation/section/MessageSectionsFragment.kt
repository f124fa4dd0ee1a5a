/*
 * Shows the message sections screen by collecting three state flows from the view model and
 * passing them, with five callbacks, into MessageSectionsScreen. Tapping a section registers a
 * result listener and then navigates to the messages screen, so the sections reload when a result
 * comes back. Back sends a result and then exits. The notification toggle logs the system
 * permission state and opens the app's notification settings, and onResume reads that state back
 * into the view model.
 */
package kz.zenleria.arbuzkz.messages.presentation.section

import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.app.NotificationManagerCompat
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.messages.presentation.message.MessageInfo
import kz.zenleria.arbuzkz.screens.Screens
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseMviFragment
import unnamed.ScreenArgs

class MessageSectionsFragment : BaseMviFragment(0) {

    companion object {
        /**
         * The HOME key is sent when this screen is left, and the MESSAGES key is what this screen
         * listens on for the messages screen's result.
         */
        const val UPDATE_MESSAGE_COUNT_HOME_RESULT_KEY = "UPDATE_MESSAGE_COUNT_HOME_RESULT_KEY"
        const val UPDATE_MESSAGE_COUNT_MESSAGES_RESULT_KEY =
            "UPDATE_MESSAGE_COUNT_MESSAGES_RESULT_KEY"
    }

    override val args: ScreenArgs? = null

    override val viewmodel: MessageSectionsViewModel by viewModel()

    private fun onNotificationToggleClicked() {
        // The logged value is the state at the moment of the tap, before the user changes anything
        // in settings.
        val argument = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        ECommerceKit.log(
            ECommerceEvent.ClickNotificationPermissionToggle(
                Source.MessageSections,
                argument,
            ),
        )
        openNotificationSettings()
    }

    @Composable
    override fun ComposeScreenContent() {
        val isRefreshing by viewmodel.isRefreshing.collectAsState()
        val messageSections by viewmodel.messageSections.collectAsState()
        val isNotificationEnabled by viewmodel.isNotificationEnabled.collectAsState()
        MessageSectionsScreen(
            isRefreshing,
            isNotificationEnabled,
            messageSections,
            { section ->
                router.setResultListener(UPDATE_MESSAGE_COUNT_MESSAGES_RESULT_KEY) {
                    // The listener is registered before navigateTo, so a result sent under this
                    // key reloads the list with the Background type rather than Initial.
                    viewmodel.getMessageSections(
                        MessageSectionsViewModel.LoadingType.Background,
                    )
                }
                router.navigateTo(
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
                // The result is sent before exit so the listener on the home key gets it as this
                // screen closes.
                router.sendResult(Unit, UPDATE_MESSAGE_COUNT_HOME_RESULT_KEY)
                router.exit()
            },
            {
                viewmodel.getMessageSections(
                    MessageSectionsViewModel.LoadingType.Refreshing,
                )
            },
        )
    }

    private fun openNotificationSettings() {
        startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName),
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the settings screen that
        // openNotificationSettings started, so a permission changed there reaches the toggle.
        viewmodel.setNotificationEnabled(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
    }
}
