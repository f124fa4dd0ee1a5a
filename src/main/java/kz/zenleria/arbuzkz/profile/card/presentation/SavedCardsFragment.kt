package kz.zenleria.arbuzkz.profile.card.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseMviFragment
import unnamed.ScreenArgs
import unnamed.ViewModelContract

/**
 * The base class args and viewmodel are never filled; the real view model comes from the Koin
 * delegate below.
 */
class SavedCardsFragment : BaseMviFragment(0) {
    override val args: ScreenArgs? = null
    override val viewmodel: ViewModelContract? = null

    private val viewModel: SavedCardsViewModel by viewModel()

    @Composable
    override fun ComposeScreenContent() {
        val cards = this.viewModel.cards.collectAsState().value
        // The two loadCards lambdas differ only in the flag: true for the first callback slot,
        // false for the third.
        SavedCardsScreen(
            cards,
            { this.viewModel.loadCards(true) },
            this.viewModel::onBackPressed,
            { this.viewModel.loadCards(false) },
            { this.viewModel.deleteCard(it) },
        )
    }
}
