/*
 * A queued bottom sheet that asks for notification permission. Both buttons first tell
 * OnBoardingManager that the prompt was shown. Allow then launches the POST_NOTIFICATIONS request
 * on Android 13 and later when notifications are off; otherwise it goes straight on. Every allow
 * path ends by sending the push token and dismissing. Any dismissal, by button or otherwise,
 * passes the sheet type to the view model, sends its result and calls onQueuedBottomSheetDismiss.
 */
package kz.zenleria.arbuzkz.main.dialog

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.main.entity.NotificationBottomSheetType
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import org.koin.android.ext.android.inject
import unnamed.AppButton
import unnamed.AppTypography
import unnamed.BaseComposeFragment
import unnamed.NotificationService
import unnamed.QueuedBottomSheet
import unnamed.QueuedBottomSheetManager
import unnamed.ScreenArgs
import unnamed.StringKey
import unnamed.insetsPadding
import unnamed.onQueuedBottomSheetDismiss
import unnamed.stringResource

/**
 * Asks the user to let the app post notifications (after onboarding, a purchase or a new
 * intent): "allow" asks Android for the permission and sends the push token with the answer,
 * "skip" closes the sheet. Either way the prompt counts as shown.
 */
class NotificationBottomSheet : BaseComposeFragment(0), QueuedBottomSheet {

    @Parcelize
    data class Args(val type: NotificationBottomSheetType) : ScreenArgs()

    /**
     * Built on first access from the fragment's arguments; NONE means the lazy takes no lock.
     */
    override val args: Args by lazy(LazyThreadSafetyMode.NONE, NotificationBottomSheetSpecialInlinedGetFragmentArgsClosure(this))

    /**
     * Injected on first use; SYNCHRONIZED lets only one thread run the initializer.
     */
    private val notificationService: NotificationService by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NotificationBottomSheetSpecialInlinedInjectDefaultClosure(this, null, null),
    )

    override val viewmodel: NotificationViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        NotificationBottomSheetSpecialInlinedViewModelDefaultClosure2(
            this, null, NotificationBottomSheetSpecialInlinedViewModelDefaultClosure(this), null, null,
        ),
    )

    override val queuedBottomSheetManager: QueuedBottomSheetManager by inject()

    private val onBoardingManager: OnBoardingManager by inject()

    /**
     * Registered in a property initializer, before the fragment is created, as
     * registerForActivityResult requires. The callback ignores whether the permission was granted:
     * the token is sent and the sheet closed either way.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewmodel.sendPushToken()
        /**
         * dismissAllowingStateLoss lets the sheet close even if the result arrives after the
         * activity has saved its state.
         */
        dismissAllowingStateLoss()
    }

    fun onNotificationAllowClicked() {
        onBoardingManager.onNotificationPermissionShown()
        // Below Android 13 there is no runtime permission to request, and on 13 and later the
        // request is made only while notifications are off. Example: on API 32, or with
        // notifications already on, the else branch runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationService.areNotificationsEnabled()) {
            permissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            viewmodel.sendPushToken()
            dismissAllowingStateLoss()
        }
    }

    fun onSkipClicked() {
        // Skip also marks the prompt as shown, so OnBoardingManager sees it the same as an allow.
        onBoardingManager.onNotificationPermissionShown()
        dismissAllowingStateLoss()
    }

    @Composable
    override fun ComposeScreenContent() {
        // Insets come first, then 16 dp on the sides and 24 dp at top and bottom.
        Column(modifier = Modifier.fillMaxWidth().insetsPadding().padding(16.dp, 24.dp)) {
            Text(
                stringResource(StringKey.MessagesNotificationTitle),
                style = AppTypography.displayLarge,
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(stringResource(StringKey.MessagesNotificationDescription), style = AppTypography.regular)
            Spacer(modifier = Modifier.height(16.dp))
            AppButton(
                text = stringResource(StringKey.Ok),
                onClick = NotificationBottomSheetComposeScreenContentClosure(this@NotificationBottomSheet),
            )
            TextButton(
                onClick = NotificationBottomSheetComposeScreenContentClosure2(this@NotificationBottomSheet),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(StringKey.Skip))
            }
        }
    }

    /**
     * Runs for every way the sheet closes: the buttons, a swipe or back. super runs first, then
     * the view model gets the type and sends its result, and the queue manager is told last.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewmodel.onDismiss(args.type)
        viewmodel.sendResult()
        onQueuedBottomSheetDismiss(dialog)
    }
}
