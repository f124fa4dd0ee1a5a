package kz.zenleria.arbuzkz.subscription.presentation.info

import unnamed.BaseComposeFragment
import unnamed.ChangedFlagsUtil
import unnamed.ClassLocator
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.FlowStateCollectors
import unnamed.LazyFactory
import unnamed.LazyMode
import unnamed.ScopeLookup
import unnamed.StoreOwner
import unnamed.ViewModelResolver

class CancelSubscriptionFeedbackFragment : BaseComposeFragment(0) {
    override lateinit var args: Nothing
    override lateinit var viewmodel: Nothing

    // The fragment itself owns the view model store; no qualifier, extras producer or parameters
    private val viewModel: CancelSubscriptionFeedbackViewModel by LazyFactory.lazy(LazyMode.NONE) {
        val owner: StoreOwner = this
        val viewModelStore = owner.viewModelStore
        val extras = defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(this)
        ViewModelResolver.resolveViewModel(
            ClassLocator.factory.kotlinClass(CancelSubscriptionFeedbackViewModel::class.java),
            viewModelStore,
            null,
            extras,
            null,
            scope,
            null
        )
    }

    override fun ComposeScreenContent(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1283178810)
        // Each of the view model's flows is collected as Compose state, so a new emission
        // recomposes this content.
        val options by FlowStateCollectors.collectAsState(viewModel.options, composerImpl)
        val selectedOption by FlowStateCollectors.collectAsState(viewModel.selectedOption, composerImpl)
        // Until uiState emits, the state is Idle, so the screen never receives null on its first
        // frame.
        val uiState by FlowStateCollectors.collectAsStateWithInitial(
            viewModel.uiState,
            CancelSubscriptionFeedbackViewModel.State.Idle,
            null,
            composerImpl,
            56,
            2
        )
        CancelSubscriptionFeedbackScreen(
            options,
            selectedOption,
            uiState,
            viewModel::selectOption,
            viewModel::submitFeedback,
            viewModel::loadFeedbackList,
            ::dismiss,
            composerImpl,
            0
        )
        // endRestartGroup returns null when nothing read inside this group can invalidate it, and
        // in that case no restart block is needed.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Re-runs this content when the scope is recomposed
            scope.updateBlock = { nextComposer: Composer, _: Int ->
                ComposeScreenContent(nextComposer, ChangedFlagsUtil.updateChangedFlags(changed or 1))
            }
        }
    }
}
