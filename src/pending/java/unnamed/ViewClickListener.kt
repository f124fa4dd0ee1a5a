/*
 * Serves as one click listener for many unrelated views and screens. The constructor pairs a
 * target object with an integer, and each click casts target to the type that integer expects, so
 * a mismatched pair fails with ClassCastException when clicked. Some branches only forward the
 * target and the clicked view to a static handler on the target's class. Others act in place: they
 * invoke stored callbacks, clear or unmask text fields, change player track settings, run overflow
 * animations or copy a promo code.
 */
package unnamed

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.exponea.sdk.services.DefaultAppInboxProvider
import com.exponea.sdk.view.InAppMessageDialog
import com.stripe.android.paymentsheet.BasePaymentMethodsListFragment
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.PaymentSheetAddPaymentMethodFragment
import com.yandex.pay.core.ui.MainActivity
import com.yandex.pay.core.ui.views.BindCardButton
import com.yandex.pay.core.ui.views.CheckoutButton
import com.yandex.pay.core.ui.views.HeaderView

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.main.TabBarActivity

import ru.quasavia.sdk.ui.dialogs.PaymentProcessFragment
import ru.quasavia.sdk.ui.dialogs.ThreeDsDialogFragment

// Shared click listener; kind selects which target handles the click.
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment: BasePaymentMethodsListFragment =
                    target as BasePaymentMethodsListFragment
                // Forwards the fragment and the clicked view to the class's static handler; the
                // other forwarding branches below work the same way.
                BasePaymentMethodsListFragment.i(fragment, view)
            }

            1 -> {
                val button: BindCardButton = target as BindCardButton
                // The callback fires only while the button is enabled and in its NORMAL state;
                // otherwise the click is ignored.
                if (!button.disabled && button.state == BindCardButtonState.NORMAL) {
                    button.onClick.invoke()
                }
            }

            2 -> {
                val button: CheckoutButton = target as CheckoutButton
                button.onClick.invoke()
            }

            3 -> {
                val phoneString: ClearTextDelegate = target as ClearTextDelegate
                // With no edit text attached the click does nothing. Otherwise the text is emptied
                // first, so refreshState sees the empty field.
                if (phoneString.editText != null) {
                    phoneString.editText?.text?.clear()
                    phoneString.refreshState()
                }
            }

            4 -> {
                // Here target must be a Context, not a view.
                DefaultAppInboxProvider.a(target as Context, view)
            }

            5 -> {
                val snackbar: SnackbarController = target as SnackbarController
                snackbar.dismiss()
            }


            6 -> {
                val headerView: HeaderView = target as HeaderView
                val backButtonClick: Function0<Unit>? = headerView.onBackButtonClick
                // A header without a back callback ignores the click.
                if (backButtonClick != null) {
                    backButtonClick.invoke()
                }
            }


            7 -> {
                InAppMessageDialog.a(target as InAppMessageDialog, view)
            }

            8 -> {
                val mainActivity: MainActivity = target as MainActivity
                val viewModel: MainViewModel = mainActivity.g()
                viewModel.store.dispatch(ParseOutcomes.INSTANCE)
                viewModel.eventSink.send(MainScreenEvent.DEFAULT)
            }


            9 -> {
                val baseActivity: ToggleSheet = target as ToggleSheet
                // The confirm button's state comes from the current selection read before the
                // toggle runs, not after it.
                baseActivity.confirmButton.setEnabled(baseActivity.currentSelection().value != null)
                baseActivity.toggleView.toggle()
                // Flips between 0 and 1: 1 becomes 0, and 0 or any other value becomes 1.
                baseActivity.toggleState = if (baseActivity.toggleState == 1) 0 else 1
                baseActivity.applyToggle(baseActivity.toggleView)
                baseActivity.refresh()
            }

            10 -> {
                val passwordString: PasswordToggleDelegate = target as PasswordToggleDelegate

                val editText = passwordString.editText
                if (editText != null) {
                    // The cursor end is read before the transformation swap and restored after it,
                    // so the cursor stays in place. A negative end, meaning no selection, is not
                    // restored.
                    val selectionEnd = editText.selectionEnd
                    // A masked field becomes plain text and any other field gets masked, so each
                    // click toggles visibility.
                    if (passwordString.editText?.transformationMethod is PasswordTransformationMethod) {
                        passwordString.editText?.transformationMethod = null
                    } else {
                        passwordString.editText?.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        passwordString.editText?.setSelection(selectionEnd)
                    }
                    passwordString.refreshState()
                }
            }

            11 -> {
                PaymentOptionsActivity.r(target as PaymentOptionsActivity, view)
            }

            12 -> {
                PaymentProcessFragment.i(target as PaymentProcessFragment, view)
            }

            13 -> {
                PaymentSheetAddPaymentMethodFragment.k(
                    target as PaymentSheetAddPaymentMethodFragment,
                    view
                )
            }

            14 -> {
                PlayerControlsView.handleClick(target as PlayerControlsView)
            }


            15 -> {
                val tracksFooterViewHolder: TrackListAdapter = target as TrackListAdapter
                // Both track branches reach the player through the adapter's controls view.
                val exoPlayerTrackSelectionDialog: PlayerControlsView = tracksFooterViewHolder.controlView
                val exoPlayer = exoPlayerTrackSelectionDialog.player
                // Nothing changes unless a player exists and reports command 29 as available.
                if (exoPlayer != null && (exoPlayer as AbstractPlayer).isCommandAvailable(29)) {
                    val parameters = (exoPlayerTrackSelectionDialog.player as PlayerImpl).currentTrackParams()
                    val player = exoPlayerTrackSelectionDialog.player
                    // The new parameters start from the current ones, drop overrides of type 1 and
                    // enable that type, then replace the player's parameters.
                    val builder = TrackParamsBuilder(parameters)
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    (player as PlayerImpl).applyTrackParams(TrackParams(builder))
                    val string: String =
                        exoPlayerTrackSelectionDialog.resources.getString(
                            R.string.exo_track_selection_auto
                        )
                    // Settings row 1 now shows the auto label before the window closes.
                    exoPlayerTrackSelectionDialog.settingsAdapter.subTexts[1] = string
                    exoPlayerTrackSelectionDialog.settingsWindow.dismiss()
                }
            }

            16 -> {
                val defaultTrackFooterViewHolder: SettingViewHolder = target as SettingViewHolder
                val defaultTrackSelectionDialog: PlayerControlsView =
                    defaultTrackFooterViewHolder.controlView

                val settingsButton = defaultTrackSelectionDialog.settingsButton

                val selectedIndex = defaultTrackFooterViewHolder.bindingAdapterPosition

                // Adapter position picks the submenu: 0 shows speed and 1 shows audio tracks. Any
                // other position, such as -1 when the holder is unbound, just closes the window.
                if (selectedIndex == 0) {
                    defaultTrackSelectionDialog.showSettingsWindow(defaultTrackSelectionDialog.speedAdapter, settingsButton)
                } else if (selectedIndex == 1) {
                    defaultTrackSelectionDialog.showSettingsWindow(defaultTrackSelectionDialog.audioTrackAdapter, settingsButton)
                } else {
                    defaultTrackSelectionDialog.settingsWindow.dismiss()
                }

            }

            17 -> {
                val tracksFooterViewHolder: TrackListAdapter = target as TrackListAdapter
                val exoPlayerTrackSelectionDialog: PlayerControlsView = tracksFooterViewHolder.controlView
                val exoPlayer = exoPlayerTrackSelectionDialog.player
                if (exoPlayer != null && (exoPlayer as AbstractPlayer).isCommandAvailable(29)) {
                    val parameters = (exoPlayerTrackSelectionDialog.player as PlayerImpl).currentTrackParams()
                    val player = exoPlayerTrackSelectionDialog.player
                    val builder = TrackParamsBuilder(parameters)
                    // Uses the same guard and rebuild as kind 15, but for type 3, with the ignored
                    // text flags set to -3 and no label update.
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextSelectionFlags = -3
                    (player as PlayerImpl).applyTrackParams(TrackParams(builder))
                    exoPlayerTrackSelectionDialog.settingsWindow.dismiss()
                }
            }


            18 -> {
                val playerControlViewNextButton: ControlsLayoutManager = target as ControlsLayoutManager
                // Hide timers are reset on every click. Only the show and hide overflow buttons
                // then start an animator; other view ids get only the reset.
                playerControlViewNextButton.resetHideCallbacks()
                if (view.id == R.id.exo_overflow_show) {
                    playerControlViewNextButton.overflowShowAnimator.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    playerControlViewNextButton.overflowHideAnimator.start()
                }
            }

            19 -> {
                TabBarActivity.onViewClick(target as TabBarActivity, view)
            }

            20 -> {
                ThreeDsDialogFragment.g(target as ThreeDsDialogFragment, view)
            }

            21 -> {
                val view2: InteractiveLayerView = target as InteractiveLayerView
                view2.clearSelection()
                view2.updateLayout()
                view2.setOptionsEnabled(true)
                view2.setButtonsEnabled(true)
            }

            22 -> {
                val view2: PromoCodeView = target as PromoCodeView
                val context = view2.context
                // Copies the layer text under the clip label promoCode, then updates the view and
                // reports the copy.
                ClipboardUtils.copyText(context, "promoCode", view2.storylyLayer.text)
                view2.onCodeCopied()
                // The reaction passes the layer item, its component resolved with
                // Integer.MIN_VALUE, and null for the last two arguments.
                view2.onUserReaction.invoke(
                    UserReactionType.PromoCodeCopied,
                    view2.storylyLayerItem,
                    view2.storylyLayerItem.content.resolveComponent(view2.storylyLayerItem, Integer.MIN_VALUE),
                    null,
                    null
                )
            }

            23 -> {
                val actionView: ActionLayerView = target as ActionLayerView
                actionView.onUserActionClick.invoke(actionView.storylyLayerItem)
            }

            24 -> {
                val checkoutView: CheckoutLayerView = target as CheckoutLayerView
                checkoutView.onGoToCheckout.invoke()
            }

            25 -> {
                (target as LayerDialog).dismiss()
            }

            26 -> {
                val view2: StoryButtonView = target as StoryButtonView
                // The button and link views handle the click in their own static handlers, which
                // receive only the view itself.
                StoryButtonView.handleClick(view2)
            }

            27 -> {
                val linkView: StoryLinkView = target as StoryLinkView
                StoryLinkView.handleClick(linkView)
            }

            else -> {
                // Any kind not listed above, including negative values, lands here and expects a
                // View2.
                val view2: View2 = target as View2
                // Without a callback the click is ignored.
                if (view2.onUserActionClick != null) {
                    view2.onUserActionClick!!.invoke(view2.storylyLayerItem)
                }
            }
        }
    }
}
