/*
 * Draws the filter sheet from values fixed at construction. It is a white panel with rounded top
 * corners holding a header, a scrollable filter list, a spinner while the list is empty, and an
 * apply button laid over the bottom of the list. User input leaves only through onAction, which is
 * also handed to the header and to each row.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.presentation.filter.FilterAction
import unnamed.ActionButton
import unnamed.ButtonEnabledStyle
import unnamed.ButtonLoadingStyle
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.unit.IntOffset
import unnamed.StringKey
import unnamed.UiAction
import unnamed.pluralStringResource
import unnamed.stringResource

// Content of the filter sheet: header, filter list, empty-list animation and the apply button
internal class FilterScreenFilterScreenClosure(
    private val onAction: (UiAction) -> Unit,
    private val filters: List<Filter>,
    private val springAnimation: SpringSpec<IntOffset>,
    private val isReset: Boolean,
    private val focusManager: FocusManager,
    private val productCount: Int,
    private val isLoading: Boolean,
    private val isApplyAvailableState: State<Boolean>,
) {

    /**
     * Every input is a constructor value, so new filters, counts or loading flags reach the screen
     * only through a new instance; only apply availability is read from State.
     */
    @Composable
    fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        ) {
            // The list is added after the header and would be drawn over it, so its 48dp top
            // padding keeps the header strip clear.
            Header(onAction)

            // lazy column body — adds all filters, then a footer item
            LazyColumn(
                modifier = Modifier
                    .padding(top = 48.dp)
                    .fillMaxSize()
                    .align(Alignment.Center)
            ) {
                // Rows are keyed by filter name, so names must be unique, since Compose rejects
                // duplicate keys. A fresh helper gets the whole list and the index and builds that
                // row.
                items(
                    count = filters.size,
                    key = { filters[it].name },
                    itemContent = { index ->
                        FilterScreenFilterScreenClosure1x1x1x2(
                            filters,
                            springAnimation,
                            isReset,
                            onAction,
                            focusManager
                        ).invoke(this, index)
                    }
                )
                item {
                    // This spacer lets the last filter scroll clear of the apply button, which is
                    // overlaid on the list's bottom edge rather than placed after it.
                    Spacer(modifier = Modifier.height(96.dp))
                }
            }

            // The spinner shows whenever the list is empty, so an empty result looks the same as a
            // list still loading.
            AnimatedVisibility(
                visible = filters.isEmpty(),
                modifier = Modifier.align(Alignment.Center),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                CircularProgressIndicator()
            }

            // apply button row
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
            ) {
                // Reading the State value here subscribes this scope, so a change in availability
                // recomposes the button.
                val isAvailable = isApplyAvailableState.value
                // productCount is both the format argument and the plural quantity, so 5 picks the
                // form for 5 and prints 5.
                val availableProductCount = pluralStringResource(
                    StringKey.AvailableProductCount,
                    productCount,
                    quantity = productCount
                )
                val buttonText = if (isApplyAvailableState.value) {
                    stringResource(StringKey.Apply)
                } else {
                    stringResource(StringKey.NoResult)
                }
                // Loading changes only the style; whether the button can be tapped depends solely
                // on availability.
                ActionButton(
                    style = if (isLoading) ButtonLoadingStyle else ButtonEnabledStyle,
                    text = buttonText,
                    subtitle = availableProductCount,
                    enabled = isAvailable,
                    onClick = { onAction(FilterAction.OnApplyFiltersClicked) }
                )
            }
        }
    }
}
