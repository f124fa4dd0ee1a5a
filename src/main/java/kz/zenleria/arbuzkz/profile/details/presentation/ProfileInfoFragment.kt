/*
 * Hosts a Compose profile screen: it renders the state from ProfileInfoViewModel and turns each UI
 * callback into a dispatched action or a view model call. One-off events from the view model are
 * handled separately: a logout result updates the auth state, and load or update failures show
 * error dialogs with retry. On each resume the system notification permission is read and passed
 * in, and the notification switch only opens system settings. The date of birth comes from a
 * Material date picker limited to dates at least MINIMUM_AGE_TO_ORDER years back, and the
 * selection is dispatched as epoch milliseconds.
 */
package kz.zenleria.arbuzkz.profile.details.presentation

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.RateTextKeys
import unnamed.RetryAction
import unnamed.ScreenArgs
import unnamed.StringProviderImpl
import unnamed.getFragmentArgs
import unnamed.showError

class ProfileInfoFragment : FlowItemFragment() {

  override val args: Args by getFragmentArgs()

  private val viewModel: ProfileInfoViewModel by viewModel()

  /**
   * Lazy so args are read only after the fragment has its arguments; may be null and is logged as
   * is.
   */
  private val source: Source? by lazy { args.source }

  @Composable
  override fun ComposeScreenContent() {
    // Callbacks below capture the delegated state, so each click reads the latest collected value,
    // e.g. the name passed to the input screen.
    val state by viewModel.state.collectAsState()
    // On logout the analytics event is logged with the current userId before the logout request
    // starts.
    ProfileInfoView(
        state = state,
        onBack = {
          viewModel.dispatch(ProfileInfoAction.OnBackPressed)
        },
        onLogout = {
          ECommerceKit.log(ECommerceEvent.PersonalAccountExit(viewModel.userId.value))
          viewModel.logoutUser()
        },
        onNameClick = {
          viewModel.dispatch(ProfileInfoAction.NavigateToCommonInputScreen(state.name))
        },
        onAddressClick = {
          viewModel.dispatch(ProfileInfoAction.NavigateToAddressListScreen)
        },
        onSavedCardsClick = {
          viewModel.dispatch(ProfileInfoAction.NavigateToSavedCardsScreen)
        },
        onNotificationSwitchChanged = { onNotificationSwitchClicked() },
        onDateOfBirthClick = { onShowDatePicker() },
    )
  }

  override fun onResume() {
    super.onResume()
    ECommerceKit.log(ECommerceEvent.View("profile"))

    // Re-read on every resume so the switch reflects changes the user made in system settings
    // after openNotificationSettings.
    val isPushEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    viewModel.dispatch(ProfileInfoAction.OnFragmentResumed(isPushEnabled))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Events are collected once per created view, while state is collected separately by
    // ComposeScreenContent.
    collectViewModelEvents()
    ECommerceKit.log(ECommerceEvent.PersonalAccountData(source))
  }

  private fun collectViewModelEvents() {
    val textProvider = StringProviderImpl(requireContext())
    collectInScope(viewModel.event) { event ->
      when (event) {
        is ProfileInfoEvent.Logout -> {
          if (event.success) {
            // If authStateUpdater is null, a successful logout changes nothing here.
            authStateUpdater?.onLogout()
          } else {
            showError(
                this@ProfileInfoFragment,
                title = RateTextKeys.FailedToLogout,
                textProvider = textProvider,
                firstButtonAction = RetryAction { viewModel.logoutUser() })
          }
        }
        is ProfileInfoEvent.Error.LoadProfileError -> {
          showError(
              this@ProfileInfoFragment,
              title = RateTextKeys.FailedToLoadProfile,
              textProvider = textProvider,
              firstButtonAction = RetryAction { viewModel.loadProfile() })
        }
        is ProfileInfoEvent.Error.UpdateProfileError -> {
          showError(
              this@ProfileInfoFragment,
              title = RateTextKeys.FailedToUpdateProfile,
              textProvider = textProvider,
              firstButtonAction = RetryAction {
                // Retry re-dispatches UpdateName with the name held in the view model state at the
                // moment the retry button is pressed.
                viewModel.dispatch(
                    ProfileInfoAction.UpdateName(viewModel.state.value.name))
              })
        }
        // Idle needs no reaction.
        ProfileInfoEvent.Idle -> Unit
      }
    }
  }

  private fun onShowDatePicker() {
    val textProvider = StringProviderImpl(requireContext())
    // The local date-time is shifted back 12 years and then read as if it were UTC. For example,
    // local 15:00 becomes 15:00 UTC, so the boundary depends on the device zone offset.
    val timeStamp =
        LocalDateTime.now()
            .minus(MINIMUM_AGE_TO_ORDER, ChronoUnit.YEARS)
            .toInstant(ZoneOffset.UTC)
            .toEpochMilli()

    // The boundary timestamp serves both as the latest selectable point and as the initial
    // selection, and the dialog is shown under the MATERIAL_DATE_PICKER tag.
    MaterialDatePicker.Builder.datePicker()
        .setTitleText(textProvider.getString(RateTextKeys.SelectTheDate))
        // Only dates at least MINIMUM_AGE_TO_ORDER years ago can be picked
        .setCalendarConstraints(
            CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.before(timeStamp))
                .build())
        .setSelection(timeStamp)
        .setTheme(com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
        .build()
        .apply {
          addOnPositiveButtonClickListener {
            // it is the picked selection as epoch milliseconds, and it is dispatched only when the
            // user confirms.
            viewModel.dispatch(ProfileInfoAction.UpdateDateOfBirth(it))
          }
        }
        .show(parentFragmentManager, MATERIAL_DATE_PICKER)
  }

  private fun onNotificationSwitchClicked() {
    // Logs the permission status as it was before the user visits settings.
    val isEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    ECommerceKit.log(
        ECommerceEvent.ClickNotificationPermissionToggle(
            source = Source.PersonalAccount, currentToggleStatus = isEnabled))

    // The in-app switch never changes the permission itself; the new status arrives through
    // onResume.
    openNotificationSettings()
  }

  private fun openNotificationSettings() {
    startActivity(
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName))
  }

  /**
   * Parcelable so it can travel in the fragment arguments; source is optional.
   */
  @Parcelize data class Args(val source: Source?) : ScreenArgs()

  companion object {
    private const val MATERIAL_DATE_PICKER = "MaterialDatePicker"

    /**
     * Long because LocalDateTime.minus takes a long amount.
     */
    private const val MINIMUM_AGE_TO_ORDER = 12L
  }
}
