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

import unnamed.ZenleriaTheme
import unnamed.BaseComposeFragment
import unnamed.Resource
import unnamed.SimpleTextToggleButton
import unnamed.StringKey
import unnamed.TextButtonStyle
import unnamed.localizedString

class StorePickerSheet : BaseComposeFragment(0) {
    /**
     * Resolved on first access without locking, so it must only be touched from the main thread.
     */
    private val viewModel: StorePickerViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        StorePickerSheetSpecialInlinedViewModelDefaultClosure2(
            this, null, StorePickerSheetSpecialInlinedViewModelDefaultClosure(this), null, null
        )
    )
    override lateinit var args: Nothing
    override lateinit var viewmodel: Nothing
    /**
     * Defaults to a no-op, so a selection made before a host assigns this callback is ignored.
     */
    var onStoreSelected: (City) -> Unit = {}

    @Composable
    override fun ComposeScreenContent() {
        val citiesResource by viewModel.cities.collectAsState()
        // Holds the pending choice between taps; it lives in composition and starts as null until
        // a Success result sets it from the list.
        val selectedCity = remember { mutableStateOf<CityUi?>(null) }

        val colorPallete = ZenleriaTheme.colorPallete

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorPallete.BackgroundWhite,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .padding(start = 25.dp, top = 43.dp, end = 25.dp, bottom = 28.dp),
        ) {
            item {
                Text(
                    text = localizedString(StringKey.StoreChoosingCity),
                    style = ZenleriaTheme.textStyles.Size20_COOL300_Semibold(),
                )
            }

            item {
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Exactly one of error, spinner or city list is shown below the title; the Success
            // branch also adds the spacer and the trailing item built from the current selection.
            when (val resource = citiesResource) {
                is Resource.Failure -> item {
                    StoresLoadErrorContent()
                }

                Resource.Loading -> item {
                    StoresLoadingContent()
                }

                is Resource.Success -> {
                    // Runs on every recomposition while the result is Success, so a row the user
                    // tapped is reset to whichever city the list marks as selected, or to null if
                    // none is marked.
                    selectedCity.value = resource.value.firstOrNull { it.isSelected }

                    val cities = resource.value
                    // No keys are given, so rows are identified by position; a reordered or
                    // resized list moves remembered row state with the index, not with the city.
                    items(
                        count = cities.size,
                        key = null,
                        contentType = StorePickerSheetComposeScreenContentLambdaInlinedItemsDefaultClosure10x3(
                            StorePickerSheetComposeScreenContentLambdaInlinedItemsDefaultClosure10x1,
                            cities
                        ),
                        itemContent = StorePickerSheetComposeScreenContentLambdaInlinedItemsDefaultClosure10x4(
                            cities,
                            selectedCity
                        )
                    )
                    item {
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                    item(
                        content = StorePickerSheetComposeScreenContentClosure1x5(
                            selectedCity,
                            this@StorePickerSheet
                        )
                    )
                }
            }
        }
    }

    @Composable
    private fun StoresLoadingContent() {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(36.dp)
                    .align(Alignment.Center),
                color = ZenleriaTheme.colorPallete.KeleRed,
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
                color = ZenleriaTheme.colorPallete.IndigoGroup_Medium_Darken,
                style = ZenleriaTheme.textStyles.Size14_INDIGO700_Link_Hover(),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(8.dp))
            // Asks the view model to fetch the stores again; the sheet shows whatever state the
            // cities flow emits next.
            SimpleTextToggleButton(
                style = TextButtonStyle(false),
                text = localizedString(StringKey.ActionRetry),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                onClick = { viewModel.dispatch(StorePickerAction.FetchStores) }
            )
        }
    }

    @Composable
    @Preview
    private fun StorePickerSheetContentPreview() {
        // Draws the full screen, so the preview needs a working view model and theme to render.
        ComposeScreenContent()
    }
}
