/*
 * Shows a full-height Compose filter screen backed by a Koin-injected
 * FilterSearchProductViewModel. Four view model states are collected and passed to FilterScreen,
 * and user actions go back through the view model's dispatch method.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kz.zenleria.arbuzkz.catalog.presentation.filter.component.FilterScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseComposeFragment
import unnamed.SizeMode
import unnamed.ScreenArgs
import unnamed.ViewModelContract

class FilterSearchProductsFragment : BaseComposeFragment(0) {
    // This screen takes no arguments and has no base view model of its own
    override val args: ScreenArgs? = null
    override val viewmodel: ViewModelContract? = null

    override val heightType: SizeMode
        get() = SizeMode.MATCH_PARENT
    /**
     * Koin resolves this lazily, on first access during composition.
     */
    private val viewModel: FilterSearchProductViewModel by viewModel()

    @Composable
    override fun ComposeScreenContent() {
        // Each value is read as Compose state, so any change recomposes FilterScreen with fresh
        // values.
        val filters = viewModel.filters.collectAsState()
        val isReset = viewModel.isReset.collectAsState()
        val isLoading = viewModel.isLoading.collectAsState()
        val productCount = viewModel.productCount.collectAsState()
        FilterScreen(
            isReset = isReset.value,
            filters = filters.value,
            isLoading = isLoading.value,
            productCount = productCount.value,
            dispatchAction = viewModel::dispatch
        )
    }

    companion object {
        const val RESULT_KEY_FILTER_SEARCH = "resultFilterSearch"
    }
}
