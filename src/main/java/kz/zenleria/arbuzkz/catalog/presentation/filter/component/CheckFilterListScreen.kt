/*
 * Shows a full-screen picker for the values of one check filter: a header with a back button,
 * title and search field sits over a scrolling list of letter headings and checkable values, and
 * an apply button is pinned to the bottom. Typed search text and row taps are not acted on here;
 * they are passed up through onSearchValueChanged and onSelectFilter. The list contents, loading
 * flag, product count and apply state all come back in from the caller as parameters. The only
 * state kept here is the typed search text and each row's local checked flag.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.presentation.filter.DisplayData
import kz.zenleria.arbuzkz.core.util.rememberViewInteropNestedScrollConnection
import unnamed.ButtonState
import unnamed.MainButton
import unnamed.Strings
import unnamed.ZenleriaCheckbox
import unnamed.ZenleriaRegular
import unnamed.ZenleriaSemibold
import unnamed.ZenleriaTheme
import unnamed.ZenleriaTypography
import unnamed.localizedPluralString
import unnamed.localizedString

/**
 * Draws whatever displayData holds, in list order, and forwards every user action through the
 * callbacks without changing anything itself.
 */
@Composable
fun CheckFilterListScreen(
    loading: Boolean,
    productCount: Int,
    filterName: String,
    isApplyEnabled: Boolean,
    displayData: ImmutableList<DisplayData>,
    onBackClick: () -> Unit,
    onApplyClick: () -> Unit,
    onSearchValueChanged: (String) -> Unit,
    onSelectFilter: (Filter.CheckFilter.Value) -> Unit
) {
    // Modifier.nestedScroll hands scroll events from the list to this connection, so nested
    // scrolling is joined at the root of the screen.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .nestedScroll(
                connection = rememberViewInteropNestedScrollConnection()
            )
    ) {
        // Header, list and button are siblings in one Box, so they overlap; their positions come
        // from align and padding, not from a column layout.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFFFFF))
        ) {
            Header(
                title = filterName,
                onBackClick = onBackClick,
                onSearchValueChanged = onSearchValueChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
            )
            // The 120dp top padding is a fixed offset that leaves room for the header above. It is
            // not measured, so a taller header would cover the first rows.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 120.dp)
            ) {
                // Items are keyed by position only; a row's checkbox state is keyed on its value,
                // so it is seeded again when the search text moves another value into that index.
                items(displayData.size) { index ->
                    when (val data = displayData[index]) {
                        is DisplayData.FirstLetter -> {
                            // A letter heading is plain text placed inline among the value rows.
                            // It gets no key and no click handler.
                            Text(
                                modifier = Modifier
                                    .background(color = colorResource(id = R.color.white_color))
                                    .fillMaxWidth()
                                    .padding(horizontal = 24.dp),
                                textAlign = TextAlign.Start,
                                text = data.value,
                                style = ZenleriaSemibold,
                                fontSize = 14.sp
                            )
                        }
                        is DisplayData.Values -> {
                            // The lambda captures this row's value, so a tap reports the exact
                            // Filter.CheckFilter.Value that was drawn at this index.
                            CheckValue(value = data.value, onClick = { onSelectFilter(data.value) })
                        }
                    }
                }
                // A single divider is appended after the last entry, so the list ends with a line
                // even when displayData is empty.
                item {
                    Divider(
                        thickness = 1.dp,
                        color = colorResource(id = R.color.outline_color)
                    )
                }
            }
            // The button box is aligned to the bottom and drawn after the list, so it sits on top
            // of the list's lower rows.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp, vertical = 24.dp)
            ) {
                // While loading is true the button shows ButtonState.Loading. The subtitle appears
                // only when apply is enabled: with productCount 20, the count is passed both as
                // the plural quantity and as the format argument; otherwise the subtitle is an
                // empty string.
                MainButton(
                    title = localizedString(Strings.Apply),
                    state = if (loading) ButtonState.Loading else ButtonState.Default,
                    subtitle = if (isApplyEnabled) {
                        localizedPluralString(
                            Strings.AvailableProductCount,
                            productCount,
                            productCount
                        )
                    } else {
                        ""
                    },
                    enabled = isApplyEnabled,
                    onClick = onApplyClick
                )
            }
        }
    }
}

/**
 * One selectable row: the value's name on the left and a checkbox on the right, with the whole row
 * acting as the touch target.
 */
@Composable
fun CheckValue(value: Filter.CheckFilter.Value, onClick: () -> Unit) {
    // The checkbox state is seeded from value.selected whenever the value changes and is toggled
    // locally between changes, so the row follows the caller's current selection.
    val isChecked = remember(value) { mutableStateOf(value.selected) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    isChecked.value = !isChecked.value
                    onClick()
                }
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = value.name,
                style = ZenleriaTypography.medium
            )
            // Only the checked flag is passed in; toggling happens through the row's click handler
            // above.
            ZenleriaCheckbox(
                checked = isChecked.value
            )
        }
        // The divider is aligned to the bottom of the Box, so it is drawn over the row's lower
        // edge, inset 16dp on each side.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .align(Alignment.BottomCenter),
            color = Color(0xFFF5F5F5)
        )
    }
}

/**
 * Shows a back button with a centred title, and below them a search field whose text is kept here
 * and reported upward on every change.
 */
@Composable
fun Header(
    title: String,
    onBackClick: () -> Unit,
    onSearchValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The search text is remembered without a key, so it survives recomposition and is not reset
    // when the title changes. The caller receives updates but never sets this value.
    val searchText = remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(modifier = modifier) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The "close_filter" test tag lets UI tests find the back button. The icon has no
            // content description.
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag("close_filter")
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_cancel),
                    contentDescription = null
                )
            }
            // The title is centred in the Box independently of the button, so it stays centred
            // across the full width rather than in the space left beside the icon.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = title,
                style = ZenleriaTypography.semibold
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Each edit is stored first and then forwarded. For example, typing "As" forwards "A" and
        // then "As", so the caller sees every intermediate value, not just the final one.
        TextField(
            value = searchText.value,
            onValueChange = {
                searchText.value = it
                onSearchValueChanged(it)
            },
            modifier = Modifier
                .height(52.dp)
                .padding(horizontal = 16.dp),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            placeholder = {
                Text(
                    text = stringResource(id = R.string.search),
                    color = colorResource(id = R.color.text_secondary),
                    style = ZenleriaRegular,
                    fontSize = 16.sp
                )
            }
        )
    }
}

/**
 * A design-time preview that wraps the screen in ZenleriaTheme with no-op callbacks and the fixed
 * sample list.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun CheckFilterListBottomSheetPreview() {
    ZenleriaTheme {
        CheckFilterListScreen(
            loading = false,
            productCount = 20,
            filterName = "Filter name",
            isApplyEnabled = true,
            onBackClick = {},
            onApplyClick = {},
            onSearchValueChanged = {},
            onSelectFilter = {},
            displayData = generateTestData()
        )
    }
}

/**
 * Builds one letter heading followed by two values, giving the preview both kinds of DisplayData
 * entry.
 */
private fun generateTestData(): ImmutableList<DisplayData> {
    return persistentListOf(
        DisplayData.FirstLetter("A"),
        DisplayData.Values(Filter.CheckFilter.Value(null, "Asu", 0, true)),
        DisplayData.Values(Filter.CheckFilter.Value(null, "Asem-Ai", 0, false))
    )
}
