/*
 * Builds the catalog search bar row. It has a back button that slides in whenever the content
 * state is anything other than the catalog, a rounded text field that takes the remaining width,
 * and a cashback badge. The badge is shown only in the catalog state, when a badge exists and the
 * remote flag allows it. The query and content state arrive as lambdas and are read during
 * composition, so only the parts that read them recompose when they change. Typed text goes out
 * through onValueChange, the keyboard search action sends the current query to onSearchSubmit, and
 * focus changes are reported as booleans.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.freedom.FreedomAnalyticsLogger
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackBadge
import kz.zenleria.arbuzkz.freedom.presentation.components.FreedomCashbackBadgeComponent
import kz.zenleria.arbuzkz.search.presentation.QuerySource
import kz.zenleria.arbuzkz.search.presentation.QueryValue
import kz.zenleria.arbuzkz.search.presentation.SearchEvent
import unnamed.StringKey
import unnamed.localizedString

/**
 * Icon-only button that passes its click straight to the caller. The icon has no content
 * description, so screen readers get no label for it.
 */
@Composable
fun ClearTextIconButton(
    modifier: Modifier = Modifier,
    onClearClick: () -> Unit
) {
    IconButton(onClick = onClearClick, modifier = modifier) {
        Icon(imageVector = Icons.Default.Clear, contentDescription = null)
    }
}

/**
 * The back button and the badge depend on opposite contentState checks, so in a settled state at
 * most one of them is shown. When the state switches, the back button may still be animating out
 * while the badge appears.
 */
@Composable
fun SearchBar(
    freedomCashbackBadge: FreedomCashbackBadge?,
    onCashbackBadgeClick: (SearchEvent) -> Unit,
    query: () -> QueryValue,
    focusRequester: FocusRequester,
    contentState: () -> CatalogFragment.ContentState,
    onValueChange: (QueryValue) -> Unit,
    onSearchSubmit: (QueryValue) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    onClearClick: () -> Unit,
    source: () -> Source
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 10.dp)
            .height(52.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The plain overload, not the RowScope one
        androidx.compose.animation.AnimatedVisibility(
            visible = contentState() !is CatalogFragment.ContentState.Catalog
        ) {
            // This runs during composition, so the view event is logged every time this content
            // composes or recomposes, including during the enter and exit animations. It is not
            // logged once per appearance.
            FreedomAnalyticsLogger.logSearchBarView(freedomCashbackBadge, source().value)
            IconButton(onClick = onBackClick, modifier = Modifier.testTag("button_back")) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        }
        // Wrapping query in remember keeps the same lambda instance for as long as query itself is
        // unchanged. The callbacks that SearchTextField remembers with query as a key are
        // therefore not rebuilt on unrelated recompositions.
        SearchTextField(
            modifier = Modifier.fillMaxHeight(),
            query = remember(query) { { query() } },
            focusRequester = focusRequester,
            onValueChange = onValueChange,
            onSearchSubmit = onSearchSubmit,
            onFocusChange = onFocusChange,
            onClearClick = onClearClick
        )
        // All three conditions must hold. If the badge is null, the flag is off, or the state is
        // not Catalog, nothing is drawn in this slot.
        if (freedomCashbackBadge != null &&
            RemoteConfig.getBoolean(RemoteConfig.Key.IsFreedomSearchbarBadgeAvailable) &&
            contentState() is CatalogFragment.ContentState.Catalog
        ) {
            FreedomCashbackBadgeComponent(freedomCashbackBadge, Modifier) {
                // Logs the analytics click first, then asks the caller to open the cashback info
                // dialog.
                FreedomAnalyticsLogger.logClickSearchBar(freedomCashbackBadge, source().value)
                onCashbackBadgeClick(SearchEvent.OpenCashbackInfoDialog)
            }
        }
    }
}

/**
 * The RowScope receiver is needed so the field can call weight and share the row with the back
 * button and the badge.
 */
@Composable
fun RowScope.SearchTextField(
    query: () -> QueryValue,
    focusRequester: FocusRequester,
    onValueChange: (QueryValue) -> Unit,
    onSearchSubmit: (QueryValue) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onClearClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // derivedStateOf recomposes readers only when emptiness flips. Typing "a" and then "ab"
    // changes the value once, from false to true, not on every keystroke.
    val showClearButton by remember { derivedStateOf { query().text.isNotEmpty() } }

    // weight(1f) gives this box whatever width is left after the back button and the badge. It
    // grows or shrinks as they appear.
    Box(
        modifier = modifier
            .weight(1f)
            .background(Color(0xFFF5F5F5), RoundedCornerShape(10))
            .fillMaxHeight()
            .animateContentSize()
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.icons_system_search),
                contentDescription = null,
                modifier = Modifier.size(17.dp),
                tint = Color(0xFF4F4F4F)
            )
            Box {
                // The placeholder sits in the same Box as the field, under the transparent
                // BasicTextField. It shows only while the query text is empty.
                if (query().text.isEmpty()) {
                    Text(
                        text = localizedString(StringKey.SearchBarPlaceholder),
                        color = Color(0xFFBDBDBD),
                        style = MaterialTheme.typography.body2
                    )
                }
                // The end padding leaves room for the clear button, which is overlaid at the end
                // of the outer box, so the text does not run under it.
                BasicTextField(
                    modifier = Modifier
                        .padding(end = 24.dp)
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged(
                            remember(onFocusChange) {
                                { focusState: FocusState -> onFocusChange(focusState.isFocused) }
                            }
                        )
                        .testTag("search_bar_field"),
                    value = query().text,
                    cursorBrush = SolidColor(Color(0xFF53C95A)),
                    textStyle = MaterialTheme.typography.body2,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(
                        onSearch = remember<KeyboardActionScope.() -> Unit>(query, onSearchSubmit) {
                            { onSearchSubmit(query()) }
                        }
                    ),
                    onValueChange = remember(onValueChange, query) {
                        { text: String ->
                            if (query().text != text) {
                                // A value is forwarded only when it differs from the current
                                // query. For example, if the field reports "milk" while the query
                                // is already "milk", no event is sent. New values are tagged
                                // QuerySource.Input to mark them as typed by the user.
                                onValueChange(QueryValue(text, QuerySource.Input))
                            }
                        }
                    },
                    singleLine = true,
                    maxLines = 1
                )
            }
        }
        // The clear button is aligned to the end of the outer box rather than placed inside the
        // inner row. It appears only while showClearButton is true.
        if (showClearButton) {
            ClearTextIconButton(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .testTag("button_clear"),
                onClearClick = onClearClick
            )
        }
    }
}
