/*
 * Shows a full-height bottom sheet where the user searches and checks the values of one filter,
 * then hands the chosen filter back to the previous screen. The fragment arguments go into
 * CheckFilterListViewModel, whose state flows drive CheckFilterListScreen, while clicks and search
 * input go back to the view model. An apply event from the view model is handled in a
 * LaunchedEffect: the filter is sent through the router under CHECK_FILTER_RESULT, the sheet
 * closes, and the event is marked handled.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter

import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import kotlinx.collections.immutable.toImmutableList
import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.catalog.presentation.filter.component.CheckFilterListScreen

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import unnamed.BaseComposeScreen
import unnamed.Router
import unnamed.ScreenArgs
import unnamed.SizeMode
import unnamed.getFragmentArgs
import unnamed.ViewModelContract

class CheckFilterListBottomSheet : BaseComposeScreen(0) {

    @Parcelize
    data class Args(val mode: Mode) : ScreenArgs()

    /**
     * Both cases carry only a name, and the chosen case reaches the view model inside Args.
     */
    sealed interface Mode : Parcelable {
        @Parcelize
        data class Catalog(val name: String) : Mode

        @Parcelize
        data class Search(val name: String) : Mode
    }

    /**
     * The base contract slot stays null, and all state comes from the private viewModel below.
     */
    override val viewmodel: ViewModelContract? = null

    override val args: Args by getFragmentArgs()
    /**
     * Resolved lazily, so the fragment arguments must be readable when it is first used.
     */
    private val viewModel: CheckFilterListViewModel by viewModel {
        parametersOf(
            args
        )
    }
    private val router: Router by inject()

    override val heightType: SizeMode = SizeMode.MATCH_PARENT

    @Composable
    override fun ComposeScreenContent() {
        // Starting from Idle means the effect below does nothing until the view model emits a real
        // event.
        val uiEvent by viewModel.event.collectAsState(initial = Event.Idle)
        val isLoading by viewModel.isLoading.collectAsState()

        val filterName by viewModel.filterName.collectAsState()

        val displayData by viewModel.displayData.collectAsState()

        val productCount by viewModel.productCount.collectAsState()
        val isApplyEnabled by viewModel.isApplyEnabled.collectAsState()


        CheckFilterListScreen(
            loading = isLoading,
            productCount = productCount,
            filterName = filterName,
            isApplyEnabled = isApplyEnabled,
            displayData = displayData.toImmutableList(),
            onBackClick = router::exit,
            onApplyClick = viewModel::applyFilter,
            onSearchValueChanged = viewModel::search,
            onSelectFilter = { viewModel.select(it) }
        )

        // Handle the pending one-shot event, then mark it as consumed
        LaunchedEffect(uiEvent) {
            when (val event = uiEvent) {
                is Event.Idle -> Unit
                is Event.ApplyFilterValues -> {
                    // The result is sent before exit, so it is already delivered when the sheet
                    // closes.
                    router.sendResult(event.filter, CHECK_FILTER_RESULT)
                    router.exit()
                }
            }
            // This runs for Idle too, so each new value of uiEvent is acknowledged exactly once
            // per change.
            viewModel.onEventHandled()
        }
    }

    companion object {
        /**
         * The key under which the caller receives the selected filter.
         */
        const val CHECK_FILTER_RESULT = "checkFilterResult"
    }

}
