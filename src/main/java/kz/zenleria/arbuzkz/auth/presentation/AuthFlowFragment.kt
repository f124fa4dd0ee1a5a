/*
 * Dialog flow that hosts authentication. It starts at the phone screen with its own Args, and when
 * dismissed it reports through the router whether the user ended up logged in.
 */
package kz.zenleria.arbuzkz.auth.presentation

import android.content.DialogInterface
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.user.domain.UserRepository
import org.koin.android.ext.android.inject
import unnamed.FlowDialogFragment
import com.github.terrakok.cicerone.Screen
import unnamed.ScreenArgs
import unnamed.getFragmentArgs

class AuthFlowFragment : FlowDialogFragment() {

    companion object {
        const val AUTH_RESULT_KEY = "auth_result_key"
    }

    private val userRepository: UserRepository by inject()

    override val args: Args by getFragmentArgs()

    override val startDestination: Screen
        get() = AuthScreens.AuthPhoneScreen(
            args = args
        )

    /**
     * The result goes out under AUTH_RESULT_KEY before super.onDismiss, with true or false from
     * isLoggedIn. A receiver therefore learns the outcome whether the flow finished or was
     * cancelled.
     */
    override fun onDismiss(dialog: DialogInterface) {
        router.sendResult(args = userRepository.isLoggedIn(), key = AUTH_RESULT_KEY)
        super.onDismiss(dialog)
    }

    @Parcelize
    data class Args(
        val source: Source?,
        val openFriendsPlan: Boolean = false
    ) : ScreenArgs()
}
