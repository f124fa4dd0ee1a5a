package kz.zenleria.arbuzkz.reviews.presentation.write

import androidx.compose.runtime.Composable
import unnamed.AnimatedScreen
import unnamed.BaseMviFragment

class WriteReviewSuccessFragment : BaseMviFragment<Nothing, Nothing, Nothing, Nothing>(0),
    AnimatedScreen {

    companion object {
        /**
         * Milliseconds, so the value is four seconds.
         */
        const val SCREEN_VISIBILITY_DELAY = 4000L
    }

    /**
     * With Nothing as the type, neither property can ever be assigned, and reading it throws.
     */
    override lateinit var args: Nothing

    override lateinit var viewmodel: Nothing

    @Composable
    override fun ComposeScreenContent() {
        WriteReviewSuccessScreen(
            onCloseClick = { router.exit() },
        )
    }
}
