/*
 * Runs the address search screen: a text field, a current-location row and a suggestion list, all
 * read from the view model's state. Each edit is kept in local state and dispatched as a query
 * change. Effects either show an error toast or request the current position, whose result
 * (possibly null) is dispatched back. The row shows a shimmer while locating, then the found
 * address, or otherwise the offer to use location.
 */
package kz.zenleria.arbuzkz.address.presentation.suggestionList

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.address.presentation.suggestionList.components.AddressSuggestionItem
import kz.zenleria.arbuzkz.address.presentation.suggestionList.components.AddressSuggestionItemShimmer
import kz.zenleria.arbuzkz.address.presentation.suggestionList.components.AllowCurrentLocationComponent
import kz.zenleria.arbuzkz.address.presentation.suggestionList.components.CurrentLocationTextComponentShimmer
import kz.zenleria.arbuzkz.address.presentation.utils.LocationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseComposeFragment
import unnamed.HeightType
import unnamed.ScreenArgs
import unnamed.ViewModelContract
import unnamed.getFragmentArgs

/**
 * Search of an address by text: the street and house typed so far, the suggestions for the store,
 * and "use my location"; a picked address goes back as the result "suggestion_result_key".
 */
class SuggestionListFragment : BaseComposeFragment() {

    /**
     * Parcelable so the args can travel as fragment arguments. The whole object is then passed to
     * the view model.
     */
    @Parcelize
    data class Args(val streetHouseInput: String, val storeId: String) : ScreenArgs()

    override val args: Args by getFragmentArgs()

    override val viewmodel: ViewModelContract? = null

    override val heightType: HeightType = HeightType.MATCH_PARENT

    private val viewModel: SuggestionListViewModel by viewModel { parametersOf(args) }

    private val locationHelper by lazy { LocationHelper { requireContext() } }

    @Composable
    override fun ComposeScreenContent() {
        val uiState by viewModel.uiState.collectAsState()
        // Seeded once from the state's street and house. remember keeps that first value, so later
        // state changes never overwrite what the user types.
        var query by remember { mutableStateOf(uiState.streetHouse) }
        LaunchedEffect(Unit) {
            viewModel.uiEffect.collect { effect ->
                when (effect) {
                    is SuggestionListIntents.Effect.ErrorSnackbarEffect ->
                        Toast.makeText(requireContext(), effect.cause.message.orEmpty(), Toast.LENGTH_LONG).show()
                    // The when has no else branch, so it must stay exhaustive over the sealed
                    // Effect type. A new effect has to be handled here before the code compiles.
                    SuggestionListIntents.Effect.RequestLocationPermissions ->
                        locationHelper.requestCurrentLocation {
                            viewModel.dispatch(SuggestionListIntents.Action.OnCurrentLocationReceived(it))
                        }
                }
            }
        }
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            OutlinedTextField(
                value = query,
                onValueChange = {
                    query = it
                    viewModel.dispatch(SuggestionListIntents.Action.OnQueryChanged(it))
                },
                modifier = Modifier.fillMaxWidth(),
            )
            when {
                uiState.isCurrentLocationLoading -> CurrentLocationTextComponentShimmer()
                // The !! is needed because currentAddress is read through a delegated state
                // property, which smart casts do not cover. The null check in the branch condition
                // guards it.
                uiState.currentAddress != null -> AddressSuggestionItem(uiState.currentAddress!!, viewModel::dispatch)
                else -> AllowCurrentLocationComponent(viewModel::dispatch)
            }
            LazyColumn {
                if (uiState.isListLoading) {
                    // While loading, three placeholder rows stand in for the list instead of the
                    // old suggestions.
                    items(3) { AddressSuggestionItemShimmer() }
                } else {
                    items(uiState.suggestions) { AddressSuggestionItem(it, viewModel::dispatch) }
                }
            }
        }
    }
}
