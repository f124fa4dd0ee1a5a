/*
 * Renders search suggestions as a vertical lazy list: plain text suggestions come first, then, if
 * any exist, a gradient spacer, a "category" header and the category suggestions. SuggestionList
 * splits the supplied list by subtype and passes each entry to SuggestionItem. SuggestionItem
 * draws the row, picks a trailing control by subtype and forwards taps to the caller's callbacks.
 * A row tap reaches the caller only after a 300 ms delay, run on a coroutine scope owned by that
 * row. Test tags number the rows continuously across both sections.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.R
import unnamed.AppGradient
import unnamed.AppShape
import unnamed.AppTheme
import unnamed.testTagIndex
import kz.zenleria.arbuzkz.search.domain.entity.Suggestion

/**
 * Draws one row at least 56 dp tall, and the whole row is clickable; a history entry also has its
 * own remove button, whose tap goes to onSuggestionRemoveClick instead of the row click.
 */
@Composable
private fun SuggestionItem(
    modifier: Modifier = Modifier,
    suggestion: Suggestion,
    onSuggestionClick: (Suggestion) -> Unit,
    onSuggestionRemoveClick: (Suggestion) -> Unit,
) {
    // The scope lives only while this row is in composition, so if the row leaves composition
    // before the delay ends, the launched coroutine is cancelled and onSuggestionClick is not
    // called.
    val scope = rememberCoroutineScope()

    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple()
            ) {
                // Short delay so the ripple is visible before the click is handled
                scope.launch {
                    delay(300)
                    onSuggestionClick(suggestion)
                }
            }
    ) {
        Text(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterStart),
            text = suggestion.text,
            color = AppTheme.color.text,
            style = AppTheme.typography.body
        )

        // Category rows get a static trailing arrow, history rows get a tappable remove button,
        // and plain text rows get nothing at the end.
        when (suggestion) {
            is Suggestion.Category -> {
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 16.dp),
                    painter = painterResource(R.drawable.icons_system_next),
                    contentDescription = null
                )
            }

            is Suggestion.SearchHistory -> {
                IconButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 16.dp)
                        .testTag("button_remove"),
                    onClick = { onSuggestionRemoveClick(suggestion) }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.icons_system_next),
                        contentDescription = null
                    )
                }
            }

            is Suggestion.Text -> Unit
        }

        // Aligned to the bottom of the Box so it sits under the text whatever the row's height,
        // inset 16 dp on both sides.
        Divider(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            color = AppTheme.color.divider
        )
    }
}

/**
 * The ExperimentalFoundationApi opt-in is needed for animateItemPlacement on the item modifiers.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SuggestionList(
    suggestions: () -> List<Suggestion>,
    onSuggestionClick: (Suggestion) -> Unit,
    onSuggestionRemoveClick: (Suggestion) -> Unit,
) {
    // Each filter keeps the input order, and entries of any other subtype, such as search history,
    // are not shown by this list. The suggestions lambda is invoked once for each filter.
    val suggestionTextList = suggestions().filterIsInstance<Suggestion.Text>()
    val suggestionCategoryList = suggestions().filterIsInstance<Suggestion.Category>()

    LazyColumn(

        modifier = Modifier
            .fillMaxWidth()
            .testTag("list_suggestions")
    ) {
        itemsIndexed(
            items = suggestionTextList
        ) { index, suggestion ->
            SuggestionItem(
                modifier = Modifier
                    .animateItemPlacement()
                    .testTagIndex(index),
                suggestion = suggestion,
                onSuggestionClick = onSuggestionClick,
                onSuggestionRemoveClick = onSuggestionRemoveClick
            )
        }

        // The spacer and header are emitted only when at least one category exists, so a list with
        // only text suggestions has no empty section below it.
        if (suggestionCategoryList.isNotEmpty()) {
            item {
                Box(
                    modifier = Modifier
                        .height(8.dp)
                        .fillMaxWidth()
                        .background(
                            brush = AppGradient.divider,
                            shape = AppShape.cornerMedium
                        )
                )
            }

            item {
                Box(
                    modifier = Modifier
                        .height(32.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(R.string.category)
                    )
                }
            }

            // Category rows reuse SuggestionItem, so they get the same delayed click handling and
            // divider as text rows.
            itemsIndexed(
                items = suggestionCategoryList
            ) { index, suggestion ->
                SuggestionItem(
                    modifier = Modifier
                        .animateItemPlacement()
                        .testTagIndex(suggestionTextList.size + index),
                    suggestion = suggestion,
                    onSuggestionClick = onSuggestionClick,
                    onSuggestionRemoveClick = onSuggestionRemoveClick
                )
            }
        }
    }
}
