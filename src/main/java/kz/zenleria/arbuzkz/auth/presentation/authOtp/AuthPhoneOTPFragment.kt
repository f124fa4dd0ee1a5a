/*
 * Shows the phone OTP confirmation screen in Compose and forwards both user actions and codes read
 * from SMS to the view model as events. The screen reacts to one-shot effects the view model
 * emits. UI state and effects are collected as state from the view model. Each effect is handled
 * once and then acknowledged with OnEventHandled. While the fragment is attached, it listens for
 * incoming codes through SMSReceiver.
 */
package kz.zenleria.arbuzkz.auth.presentation.authOtp

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.google.android.gms.auth.api.phone.SmsRetriever

import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.core.util.SMSListener
import kz.zenleria.arbuzkz.core.util.SMSReceiver

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import unnamed.LocalTextProvider
import unnamed.ScreenArgs
import unnamed.getFragmentArgs
import unnamed.getErrorMessage

class AuthPhoneOTPFragment : FlowItemFragment(), SMSListener {

    @Parcelize
    data class Args(
        val source: Source?,
        val phone: String,
        val openFriendsPlan: Boolean,
        val lifetime: Int
    ) : ScreenArgs()

    override val args: Args by getFragmentArgs()

    /**
     * Koin passes the fragment's Args to the view model, so args must be readable when the view
     * model is first accessed.
     */
    private val viewModel: AuthPhoneOTPViewModel by viewModel {
        parametersOf(args)
    }

    @Composable
    override fun ComposeScreenContent() {
        ContentScreen()
    }

    @Composable
    private fun ContentScreen() {
        val textProvider = LocalTextProvider.current
        val state by viewModel.uiData.collectAsState()
        val uiEffect by viewModel.uiEffect.collectAsState()

        AuthPhoneOTPScreen(state, viewModel::dispatch)
        // Keyed on the effect, so the block runs again whenever a different effect value arrives.
        LaunchedEffect(uiEffect) {
            when (val effect = uiEffect) {
                is AuthPhoneOtpIntents.Effect.ErrorMessage -> showToast(
                    effect.cause.message ?: getErrorMessage(effect.cause, textProvider, null),
                    Toast.LENGTH_LONG
                )
                is AuthPhoneOtpIntents.Effect.OTPConfirmed -> {
                    // These three steps are dispatched in this order. If authStateUpdater is null,
                    // the onLogin call is skipped.
                    viewModel.dispatch(AuthPhoneOtpIntents.Event.SetLocale)
                    authStateUpdater?.onLogin(args.openFriendsPlan)
                    viewModel.dispatch(AuthPhoneOtpIntents.Event.FinishAuthorization)
                }
                AuthPhoneOtpIntents.Effect.Idle -> Unit
            }
            viewModel.dispatch(AuthPhoneOtpIntents.Event.OnEventHandled)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a successful start of the SMS Retriever binds this fragment as the listener; a
        // failed start clears any listener already bound.
        val task = SmsRetriever.getClient(context).startSmsRetriever()
        task.addOnSuccessListener {
            SMSReceiver.bindListener(this)
        }
        task.addOnFailureListener {
            SMSReceiver.unbindListener()
        }
    }

    override fun onTimeout() = Unit

    /**
     * A code read from an SMS goes through the same InputOTP event as a code typed by hand.
     */
    override fun onSMSReceived(otp: String) {
        viewModel.dispatch(AuthPhoneOtpIntents.Event.InputOTP(otp))
    }

    override fun onDetach() {
        SMSReceiver.unbindListener()
        super.onDetach()
    }
}
