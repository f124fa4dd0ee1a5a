/*
 * Hosts the phone-entry screen in a full-screen bottom sheet and wires it to its view model. State
 * is collected to draw the screen, and user events go to dispatch. Effects are handled in a
 * LaunchedEffect, which turns errors into snackbars and turns an OTP request into a navigation
 * event dispatched back to the view model.
 */
package kz.zenleria.arbuzkz.auth.phone.presentation.authPhone

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

import kz.zenleria.arbuzkz.auth.AuthFlowFragment
import kz.zenleria.arbuzkz.auth.phone.AuthLogsParams
import kz.zenleria.arbuzkz.auth.phone.logAuthPhoneScreenInit
import kz.zenleria.arbuzkz.auth.phone.presentation.authOtp.AuthPhoneOTPFragment

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import unnamed.AnimatedScreen
import unnamed.DraggableBottomSheetFragment
import unnamed.FullScreenBottomSheetDialogFragment
import unnamed.LocalTextProvider
import unnamed.ScreenAnimationScope
import unnamed.SnackbarType
import unnamed.getErrorMessage
import unnamed.getFragmentArgs
import unnamed.showSnackbar

class AuthPhoneFragment : FullScreenBottomSheetDialogFragment(0), AnimatedScreen {

    override lateinit var viewmodel: Void

    /**
     * Koin passes this fragment's args to the view model, so args must be readable when the view
     * model is first accessed.
     */
    private val viewModel: AuthPhoneViewModel by viewModel { parametersOf(args) }

    override val args: AuthFlowFragment.Args by getFragmentArgs()

    @Composable
    override fun ComposeScreenContent() {
        ContentScreen()
    }

    @Composable
    private fun ContentScreen() {
        val uiState = viewModel.uiData.collectAsState()
        // Idle as the initial value gives the first composition an effect before the view model
        // emits one.
        val effectState = viewModel.uiEffect
            .collectAsState(initial = AuthPhoneContract.Effect.Idle)
        val textProvider = LocalTextProvider.current

        AuthPhoneScreen(
            eventHandler = viewModel::dispatch,
            uiData = uiState.value
        )

        // Keyed on the effect object: each new effect instance restarts the block once, while
        // recomposing with the same effect does not rerun it.
        LaunchedEffect(effectState.value) {
            when(val effect = effectState.value) {
                is AuthPhoneContract.Effect.ErrorSnackbarEffect -> {
                    effect.let {
                        val error = effect.cause
                        showSnackbar(
                            fragment = this@AuthPhoneFragment,
                            host = this@AuthPhoneFragment,
                            text = error.message?.takeIf { it.isNotBlank() }
                                ?: getErrorMessage(error, textProvider, null),
                            type = SnackbarType.Error,
                        )
                    }
                }
                is AuthPhoneContract.Effect.OTPRequested -> {
                    // Merges the flow's source and friends-plan flag with the effect's phone and
                    // lifetime into the code screen's args.
                    viewModel.dispatch(
                        event = AuthPhoneContract.Event.NavigateToOTP(
                            args = AuthPhoneOTPFragment.Args(
                                source = args.source,
                                phone = effect.phone,
                                openFriendsPlan = args.openFriendsPlan,
                                lifetime = effect.lifetime
                            )
                        )
                    )
                }
                is AuthPhoneContract.Effect.Idle -> Unit
            }
        }
    }

    override fun ScreenAnimationScope.applyAnimation() { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logAuthPhoneScreenInit(
            params = AuthLogsParams(
                source = args.source
            )
        )

        (parentFragment as? DraggableBottomSheetFragment)?.setDraggable(false)
    }

}
