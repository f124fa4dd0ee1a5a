package kz.zenleria.arbuzkz.home.presentation

/**
 * Forwards each [HomeAction] from the home content to [HomeViewModel.dispatch].
 */
internal class HomeFragmentHomeContentClosure1x1(
    private val viewModel: HomeViewModel
) : (HomeAction) -> Unit {

    /**
     * Each action goes straight to the view model, and this holds no state of its own.
     */
    override operator fun invoke(action: HomeAction) {
        viewModel.dispatch(action)
    }
}
