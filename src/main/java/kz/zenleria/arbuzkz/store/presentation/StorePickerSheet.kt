/*
 * Lets the user pick a city from the list held by the injected view model and hands the choice to
 * the host through onStoreSelected. ComposeScreenContent collects viewModel.cities and shows one
 * of three things: a spinner while loading, an error text with a retry button on failure, or the
 * city rows and a confirm button on success. The rows and the button share one remembered
 * MutableState that holds the pending choice. A row tap writes it and the button reads it.
 * Confirming passes the chosen City out and closes the sheet half a second later.
 */
package kz.zenleria.arbuzkz.store.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zenleria.arbuzkz.common.domain.City

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionButton
import unnamed.BaseComposeFragment
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.StringKey
import unnamed.TabState
import unnamed.ViewModelContract
import unnamed.localizedString
import unnamed.stringResource
import unnamed.typography

class StorePickerSheet : BaseComposeFragment(0) {
    /**
     * Injected through Koin. It is the only view model this sheet reads from or dispatches to,
     * because the base-class viewmodel override below is null.
     */
    private val viewModel: StorePickerViewModel by viewModel()
    override val args: ScreenArgs? = null
    override val viewmodel: ViewModelContract? = null
    /**
     * Must be assigned by the host for a confirmed choice to reach anything. The default drops it.
     */
    var onStoreSelected: (City) -> Unit = {}

    @Composable
    override fun ComposeScreenContent() {
        val citiesResource by viewModel.cities.collectAsState()
        // Remembered across recompositions and passed to every row and to the confirm button, so
        // they all see one pending choice.
        val selectedCity = remember { mutableStateOf<CityUi?>(null) }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .padding(start = 25.dp, top = 43.dp, end = 25.dp, bottom = 28.dp),
        ) {
            item {
                Text(
                    text = localizedString(StringKey.StoreChoosingCity),
                    style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
                )
            }

            item {
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Any other TabState kind adds no rows, so only the title and the spacer remain.
            when (val resource = citiesResource) {
                is TabState.Failure -> item {
                    StoresLoadErrorContent()
                }

                TabState.Loading -> item {
                    StoresLoadingContent()
                }

                is TabState.Success -> {
                    // Assumes the success value is a list of CityUi.
                    @Suppress("UNCHECKED_CAST")
                    val cities = resource.value as List<CityUi>
                    // Each time this branch runs, the pending choice is reset to the first city
                    // flagged isSelected. If no city is flagged, it becomes null and confirming
                    // does nothing.
                    selectedCity.value = cities.firstOrNull { it.isSelected }

                    // No keys are given, so rows are identified by position.
                    items(count = cities.size) { index ->
                        CityRow(cities[index], selectedCity)
                    }
                    item {
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                    item {
                        ConfirmButton(selectedCity)
                    }
                }

                else -> Unit
            }
        }
    }

    /** One city row; a tap makes it the pending choice, shown highlighted and larger. */
    @Composable
    private fun CityRow(city: CityUi, selectedCity: MutableState<CityUi?>) {
        // Compares with CityUi's equals, so the row whose value equals the pending choice is drawn
        // as selected.
        val selected = city == selectedCity.value
        // Fades between pale green and white when this row gains or loses the pending choice,
        // instead of switching at once.
        val background by animateColorAsState(
            targetValue = if (selected) Color(0xFFEEFAEF) else Color(0xFFFFFFFF),
            label = "background",
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 3.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The tap target is the text itself, with no ripple because indication is null. Each
            // row remembers its own interaction source. A selected row also grows from 20 sp to 22
            // sp.
            Text(
                text = city.city.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(background, RoundedCornerShape(6))
                    .selectable(
                        selected = selected,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { selectedCity.value = city },
                    ),
                fontSize = (if (selected) 22 else 20).sp,
                textAlign = TextAlign.Center,
                style = typography.body,
            )
        }
    }

    @Composable
    private fun ConfirmButton(selectedCity: MutableState<CityUi?>) {
        // The test tag lets UI tests find the button.
        ActionButton(
            modifier = Modifier.semantics(mergeDescendants = false) { testTag = "confirm" },
            text = stringResource(RateTextKeys.Select),
            onClick = {
                selectedCity.value?.let { selected ->
                    onStoreSelected(selected.city)
                    // Close the sheet shortly after the choice, once it is resumed
                    lifecycleScope.launch {
                        // The block runs only while the fragment is RESUMED. If the fragment
                        // leaves that state before the 500 ms delay ends, the block is cancelled
                        // and starts again with a fresh delay on the next resume.
                        repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            delay(500L)
                            // Allowing state loss lets the sheet close even if its state has
                            // already been saved.
                            dismissAllowingStateLoss()
                        }
                    }
                }
            },
        )
    }

    @Composable
    private fun StoresLoadingContent() {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // A fixed 36 dp spinner, centred across the full row width.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(36.dp)
                    .align(Alignment.Center),
                color = Color(0xFFE53935),
            )
        }
    }

    @Composable
    private fun StoresLoadErrorContent() {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = localizedString(StringKey.StoreLoadStoresFailed),
                color = Color(0xFF3F51B5),
                style = TextStyle(fontSize = 14.sp),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(8.dp))
            // Dispatches FetchStores to the view model. The new outcome comes back through cities,
            // which replaces this error content.
            TextButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                onClick = { viewModel.dispatch(StorePickerAction.FetchStores) }
            ) {
                Text(text = localizedString(StringKey.ActionRetry))
            }
        }
    }

    @Composable
    @Preview
    private fun StorePickerSheetContentPreview() {
        // Renders the same content the fragment shows, so the preview depends on viewModel as
        // well.
        ComposeScreenContent()
    }
}
