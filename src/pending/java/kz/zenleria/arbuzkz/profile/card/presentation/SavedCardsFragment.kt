package kz.zenleria.arbuzkz.profile.card.presentation

import unnamed.BaseMviFragment
import unnamed.ComposeStateHolder
import unnamed.ComposeUtils
import unnamed.Composer
import unnamed.ComposerImpl

/**
 * The Void type arguments mean the base class args and viewmodel are never filled; the real view
 * model comes from the lazy delegate below.
 */
class SavedCardsFragment : BaseMviFragment<Void, Void>(0) {
    override lateinit var args: Void
    override lateinit var viewmodel: Void

    /**
     * NONE skips locking, which relies on the delegate being read only from the main thread.
     */
    private val viewModel: SavedCardsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        `SavedCardsFragment$special$$inlined$viewModel$default$2`(
            this,
            null,
            `SavedCardsFragment$special$$inlined$viewModel$default$1`(this),
            null,
            null
        )
    )

    override fun ComposeScreenContent(composer: Composer?, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // The group key must stay the same across recompositions so Compose can match this group
        // to its saved state.
        composerImpl.startRestartGroup(103655528)
        val cards = ComposeStateHolder.collectAsState(this.viewModel.cards, composerImpl).value
        // The two loadCards lambdas differ only in the flag: true for the first callback slot,
        // false for the third.
        SavedCardsScreen(
            cards,
            { this.viewModel.loadCards(true) },
            this.viewModel::onBackPressed,
            { this.viewModel.loadCards(false) },
            this.viewModel::deleteCard,
            composerImpl,
            0
        )
        // endRestartGroup returns null when nothing in the group read state, so no restart is
        // registered.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Setting bit 1 forces the rerun to be treated as changed, so it redraws and does not
            // skip.
            scope.recomposeBlock = { composer, _ -> ComposeScreenContent(composer, ComposeUtils.updateChangedFlags(changed or 1)) }
        }
    }
}
