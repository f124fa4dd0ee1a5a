/*
 * Shows the phone-number step of the auth flow as a Compose screen inside a fragment. The
 * arguments are read lazily from the bundle, and the Koin view model is built with them. The
 * screen draws the view model's UI data and sends user events to dispatch. A LaunchedEffect turns
 * each new effect into either a navigation event to the OTP step or a long toast. When the view is
 * created, the fragment logs the screen and stops a compose parent from being dragged.
 */
package kz.zenleria.arbuzkz.auth.presentation.authPhone

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

import kz.zenleria.arbuzkz.auth.presentation.AuthFlowFragment
import kz.zenleria.arbuzkz.auth.presentation.AuthLogger
import kz.zenleria.arbuzkz.auth.presentation.authOtp.AuthPhoneOTPFragment
import kz.zenleria.arbuzkz.auth.presentation.authPhone.AuthPhoneContract.Effect
import kz.zenleria.arbuzkz.auth.presentation.authPhone.AuthPhoneContract.Effect.Idle
import kz.zenleria.arbuzkz.auth.presentation.authPhone.AuthPhoneContract.Event

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import unnamed.BaseComposeFragment
import unnamed.BaseMviFragment
import unnamed.LocalStringProvider
import androidx.fragment.app.FragmentTransaction
import unnamed.StringProvider
import unnamed.TransactionAnimator
import unnamed.ViewModelContract
import unnamed.getErrorMessage

internal class AuthPhoneFragment : BaseMviFragment(0), TransactionAnimator {

    /**
     * The view model is created on first access and gets args as a parameter, so the bundle is
     * read then.
     */
    private val viewModel: AuthPhoneViewModel by viewModel { parametersOf(args) }

    override val viewmodel: ViewModelContract? = null

    // The arguments are stored in the bundle under the fragment's class name
    override val args: AuthFlowFragment.Args by lazy {
        val bundle = requireArguments()
        val name = javaClass.name
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(name, AuthFlowFragment.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(name)
        }
        // A missing value, or one of another type, throws on first access instead of handing on
        // null arguments.
        parcelable as? AuthFlowFragment.Args ?: throw IllegalStateException("$this has null arguments")
    }

    @Composable
    override fun ComposeScreenContent() {
        ContentScreen()
    }

    @Composable
    private fun ContentScreen() {
        val uiData = viewModel.uiData.collectAsState()
        // The effect flow starts as Idle, so no effect runs before the first real emission.
        val uiEffect = viewModel.uiEffect.collectAsState(Idle)
        val textProvider: StringProvider = LocalStringProvider.current

        AuthPhoneScreen(
            onUiEvent = { viewModel.dispatch(it) },
            uiData = uiData.value,
        )

        // The effect is keyed on the current value, so it runs again only when a different effect
        // arrives.
        LaunchedEffect(uiEffect.value) {
            when (val effect = uiEffect.value) {
                Idle -> Unit
                is Effect.OTPRequested -> viewModel.dispatch(
                    Event.NavigateToOTP(
                        AuthPhoneOTPFragment.Args(
                            source = args.source,
                            phone = effect.phone,
                            openFriendsPlan = args.openFriendsPlan,
                            lifetime = effect.lifetime
                        )
                    )
                )
                is Effect.ErrorSnackbarEffect -> showToast(
                    effect.cause.message
                        ?: getErrorMessage(effect.cause, textProvider, null),
                    Toast.LENGTH_LONG
                )
            }
        }
    }

    override fun applyAnimation(transaction: FragmentTransaction) {
        // Не используем общую анимацию для этого фрагмента
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The log records the flow source taken from the same args that are passed on to the OTP
        // step.
        AuthLogger.logAuthPhoneScreenInit(AuthLogger.Args(args.source))
        (parentFragment as? BaseComposeFragment)?.setDraggable(false)
    }
}
