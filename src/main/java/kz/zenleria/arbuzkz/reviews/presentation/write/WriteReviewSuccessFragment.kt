/*
 * Shows a confirmation after a review is submitted, with no args and no view model; finishing the
 * Compose screen exits through the router.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write

import androidx.compose.runtime.Composable
import unnamed.AnimatedScreen
import unnamed.BaseMviFragment
import unnamed.ScreenArgs
import unnamed.ViewModelContract

class WriteReviewSuccessFragment : BaseMviFragment(0),
    AnimatedScreen {

    companion object {
        /**
         * A delay of 4000 milliseconds, which is four seconds.
         */
        const val SCREEN_VISIBILITY_DELAY = 4000L
    }

    override val args: ScreenArgs? = null

    override val viewmodel: ViewModelContract? = null

    @Composable
    override fun ComposeScreenContent() {
        WriteReviewSuccessScreen(
            onFinish = { router.exit() },
        )
    }
}
