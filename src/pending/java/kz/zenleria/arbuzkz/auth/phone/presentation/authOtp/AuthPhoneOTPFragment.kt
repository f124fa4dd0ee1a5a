/*
 * Hosts the phone OTP confirmation screen, rendering the view model's state and sending UI events
 * back through dispatch. Each effect from the view model is handled in a LaunchedEffect, which
 * then reports it as handled. While the fragment is attached, an SMS retriever feeds received
 * codes into the view model as InputOTP events.
 */
package kz.zenleria.arbuzkz.auth.phone.presentation.authOtp

import android.content.Context
import android.os.Parcelable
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
import unnamed.BaseArgs
import unnamed.LocalTextProvider
import unnamed.MessageType
import unnamed.getErrorMessage

class AuthPhoneOTPFragment : FlowItemFragment(), SMSListener {
    @Parcelize
    data class Args(
        val source: Source?,
        val phone: String,
        val openFriendsPlan: Boolean,
        val lifetime: Int,
    ) : Parcelable, BaseArgs()

    /**
     * The view model gets the Args as a Koin parameter, so the first use of the view model also
     * reads the fragment arguments through ArgsProvider.
     */
    private val viewModel: AuthPhoneOTPViewModel by viewModel { parametersOf(args) }
    override val args: Args by lazy(ArgsProvider(this))

    @Composable
    override fun ComposeScreenContent() {
        ContentScreen()
    }

    @Composable
    private fun ContentScreen() {
        val textProvider = LocalTextProvider.current
        val uiData by viewModel.uiData.collectAsState()
        val effect by viewModel.uiEffect.collectAsState()
        AuthPhoneOTPScreen(uiData, viewModel::dispatch)
        // Keyed on the effect, so the block runs again only when the effect changes, and
        // OnEventHandled is dispatched after every effect, Idle included.
        LaunchedEffect(effect) {
            when (val event = effect) {
                AuthPhoneOtpContract.Effect.Idle -> Unit
                is AuthPhoneOtpContract.Effect.ErrorMessage -> {
                    // Fall back to a provided text when the cause carries no usable message
                    val message = event.cause.message?.takeIf { it.isNotBlank() }
                        ?: getErrorMessage(event.cause, textProvider, null)
                    showMessage(message, type = MessageType.ERROR)
                }
                is AuthPhoneOtpContract.Effect.OTPConfirmed -> {
                    // The locale is set and the login callback runs before FinishAuthorization is
                    // dispatched, and onLogin is skipped when authStateUpdater is null.
                    viewModel.dispatch(AuthPhoneOtpContract.Event.SetLocale)
                    authStateUpdater?.onLogin(args.openFriendsPlan)
                    viewModel.dispatch(AuthPhoneOtpContract.Event.FinishAuthorization)
                }
            }
            viewModel.dispatch(AuthPhoneOtpContract.Event.OnEventHandled)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The SMS listener is bound only once the retriever starts, and on failure any earlier
        // binding is cleared.
        SmsRetriever.getClient(context).startSmsRetriever()
            .addOnSuccessListener { SMSReceiver.bindListener(this) }
            .addOnFailureListener { SMSReceiver.unbindListener() }
    }

    override fun onDetach() {
        SMSReceiver.unbindListener()
        super.onDetach()
    }

    override fun onSMSReceived(otp: String) {
        viewModel.dispatch(AuthPhoneOtpContract.Event.InputOTP(otp))
    }

    override fun onTimeout() {
        /* ignore */
    }
}
