/*
 * Shows a list of sort options above a confirm button, and reports the chosen option (or null) to
 * the caller when the button is pressed. The chosen option lives in local Compose state. It starts
 * as the first item whose isSelected is true, and a tapped row replaces it after a short delay.
 * Each row's font size and background animate toward the selected or unselected look. While the
 * list is empty, no rows are drawn and a progress spinner fades in instead.
 */
package kz.zenleria.arbuzkz.catalog.presentation.sort

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import unnamed.AppTheme
import unnamed.CorneredButton
import unnamed.LocalStringResources
import unnamed.RateTextKeys
import unnamed.appTypography
import unnamed.localizedString
import unnamed.rememberInteractionSource

/**
 * Milliseconds between tapping a row and updating the selection; during this window the previous
 * selection is still what the button reports.
 */
private const val SELECT_SORT_TYPE_DELAY = 250L

/**
 * onSelectClicked receives whatever selectedSortType holds at the moment of the press, which is
 * null if no item was flagged selected and none has been tapped yet.
 */
@Composable
fun SortTypesScreen(
    sortTypes: List<SortType>,
    onSelectClicked: (SortType?) -> Unit,
) {
    val resources = LocalStringResources.current
    val scope = rememberCoroutineScope()
    // Computed from the first non-empty list this screen receives; later changes to sortTypes do
    // not reset it unless the list becomes empty. Stays null when no item is flagged selected.
    var selectedSortType by remember(sortTypes.isEmpty()) {
        mutableStateOf(sortTypes.firstOrNull { it.isSelected })
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(top = 24.dp, bottom = 24.dp)
            .testTag("screen_sort_types"),
        horizontalAlignment = Alignment.Start,
    ) {
        sortTypes.forEach { sortType ->
            val isSelected by remember(selectedSortType) { mutableStateOf(sortType == selectedSortType) }

            // Remembered without keys, so the title is resolved once for this row's slot and is
            // not recomputed if sortType or the string resources change afterwards.
            val title by remember {
                mutableStateOf(
                    when (sortType) {
                        is SortType.NoSort -> resources.getString(RateTextKeys.SortTypePopular)
                        is SortType.SortBy -> sortType.name
                    }
                )
            }

            // Animates between 20 and 22; the value is passed on as sp, so a selected row grows by
            // two sp.
            val fontSize by animateFloatAsState(
                targetValue = if (isSelected) 22f else 20f,
                label = "AnimateFontSize"
            )

            // Animates between the two literal colors each time this row gains or loses selection.
            val backgroundColor by animateColorAsState(
                targetValue = if (isSelected) Color(0xFFEEFAEF) else Color(0xFFFFFFFF),
                label = "AnimateBackgroundColor"
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = backgroundColor, shape = RoundedCornerShape(6.dp))
                        .clip(RoundedCornerShape(6.dp))
                        .selectable(
                            selected = isSelected,
                            interactionSource = rememberInteractionSource(),
                            indication = ripple(),
                            onClick = {
                                scope.launch {
                                    // Each tap launches its own coroutine, so rapid taps on
                                    // several rows each apply after the delay and the last one to
                                    // finish wins.
                                    delay(SELECT_SORT_TYPE_DELAY)
                                    selectedSortType = sortType
                                }
                            }
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .testTag("sort_type_item"),
                    fontSize = fontSize.sp,
                    textAlign = TextAlign.Center,
                    style = appTypography().title
                )
            }
        }

        // The forEach above draws nothing for an empty list, so the spinner only appears when
        // there are no rows.
        AnimatedVisibility(
            visible = sortTypes.isEmpty(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CircularProgressIndicator()
        }

        Spacer(Modifier.height(16.dp))

        // A tap made less than SELECT_SORT_TYPE_DELAY before this press is not yet reflected in
        // the value sent to onSelectClicked.
        CorneredButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("button_select"),
            text = localizedString(RateTextKeys.SortTypeSelectButton),
            onClick = { onSelectClicked(selectedSortType) }
        )
    }
}

@Composable
@Preview
private fun SortTypesScreenPreview() {
    // Preview with a single NoSort item, wrapped in AppTheme.
    AppTheme {
        SortTypesScreen(
            sortTypes = listOf(SortType.NoSort(true)),
            onSelectClicked = {}
        )
    }
}
