/*
 * A fragment that renders its Compose screen from a ReviewsViewModel, which it builds with Koin
 * from the fragment's arguments.
 */
package kz.zenleria.arbuzkz.reviews.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseMviFragment
import unnamed.ScreenArgs
import unnamed.ViewModelContract
import unnamed.getFragmentArgs

/** The reviews of a product, opened from its page (ProductScreens.ProductReviewsScreen). */
class ReviewsFragment : BaseMviFragment(0) {

    @Parcelize
    data class Args(
        val productId: String,
        val productTitle: String,
        val productImageUrl: String?,
    ) : ScreenArgs()

    override val args: Args by getFragmentArgs()

    /** This screen keeps its state in [reviewsViewModel]; the base view model slot stays empty. */
    override val viewmodel: ViewModelContract? = null

    /**
     * parametersOf passes args into the view model's args constructor parameter. The view model is
     * created on first access, which happens in ComposeScreenContent.
     */
    internal val reviewsViewModel: ReviewsViewModel by viewModel { parametersOf(args) }

    @Composable
    override fun ComposeScreenContent() {
        // collectAsState recomposes the screen on each new ReviewListState. The paged reviews are
        // handed to the screen as they are.
        val state by reviewsViewModel.state.collectAsState()
        ReviewsScreen(state, reviewsViewModel.reviews, reviewsViewModel::dispatch)
    }
}
