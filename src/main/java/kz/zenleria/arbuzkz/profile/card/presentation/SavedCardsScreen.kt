/*
 * Renders a saved-cards list screen in Compose, choosing its body from the TabState passed in:
 * shimmer rows while Initial or Loading, one CardItem per SavedCard on Success, and a retry error
 * view on Error or Failure. An empty-list message is laid over the list when Success holds an
 * empty list. Pull-to-refresh wraps the list and reports through onRefresh, while the spinner
 * follows whether the state is Loading. Tapping a card's delete icon stores that card in local
 * state, which opens a confirmation dialog; confirming hands the card to onDeleteCard and clears
 * the state.
 */
package kz.zenleria.arbuzkz.profile.card.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard
import unnamed.AppDialog
import unnamed.AppTheme
import unnamed.AppTypography
import unnamed.localizedString
import unnamed.DateFormatStyle
import unnamed.DateUtils
import unnamed.ErrorView
import unnamed.PrimaryButton
import unnamed.SecondaryButton
import unnamed.StringKey
import unnamed.TabState

/**
 * Number of shimmer rows shown before data arrives; it is fixed and does not depend on any earlier
 * list size.
 */
private const val ITEMS_LOADING_COUNT = 5

/**
 * Share of the row width for the two shimmer bars in CardLoading, so the expiration bar at 0.2 is
 * shorter than the name bar at 0.3.
 */
private const val LOADING_CARD_EXPIRATION_FRACTION = .2f
private const val LOADING_CARD_NAME_FRACTION = .3f

/**
 * All shown data comes from cardsResource and every user action leaves through a callback; only
 * the card pending deletion is held here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SavedCardsScreen(
    cardsResource: TabState,
    onRefresh: () -> Unit,
    onBackClick: () -> Unit,
    onLoadingError: () -> Unit,
    onDeleteCard: (SavedCard) -> Unit
) {
    // Keyed on cardsResource, so the flag is recomputed whenever a new state arrives; Initial
    // gives false, so no spinner shows on first display even though shimmer rows do.
    val isRefreshing by remember(cardsResource) { mutableStateOf(cardsResource is TabState.Loading) }
    // Plain remember, so the pending card and the open dialog do not survive a configuration
    // change.
    var cardToDelete: SavedCard? by remember { mutableStateOf<SavedCard?>(null) }
    // Derived on each recomposition rather than stored, so the dialog can never be open without a
    // card to delete.
    val isDeleteCardDialogShowing = cardToDelete != null

    // A completed pull only calls onRefresh; the spinner appears once the caller supplies a
    // Loading state.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFFFFFF))
    ) {
        Header(
            onCloseClick = onBackClick
        )

        // clipToBounds keeps the refresh indicator, which slides down from the top edge, from
        // drawing over the header.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds()
                .pullRefresh(pullRefreshState)
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(top = 8.dp)
            ) {
                // Initial and Loading share the shimmer branch; any other TabState subtype falls
                // to else and leaves the list blank with no message.
                when (cardsResource) {
                    is TabState.Initial, is TabState.Loading -> {
                        items(ITEMS_LOADING_COUNT) {
                            CardLoading()
                        }
                    }
                    is TabState.Success -> {
                        // Every item of the list here is cast to SavedCard, so any other
                        // element type fails with a ClassCastException.
                        items((cardsResource.data as List<*>).size) { index ->
                            val card = (cardsResource.data as List<*>)[index]
                            CardItem(
                                card = (card as SavedCard),
                                onRemoveClick = { cardToDelete = it }
                            )
                        }
                    }
                    is TabState.Error, is TabState.Failure -> {
                        // A single list item, so the error view sits inside the scrollable list
                        // and pull-to-refresh still works over it.
                        item {
                            CardsErrorView(
                                onRetryClick = onLoadingError
                            )
                        }
                    }
                    else -> Unit
                }
            }

            // Placed after the list in the same Box, so the message is centred over the whole area
            // on top of the empty LazyColumn.
            if (isEmptyState(cardsResource)) {
                CardsListEmptyView()
            }

            // Declared last so it draws above both the list and the empty message.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = Color(0xFF53C95A)
            )
        }
    }

    // Outside the Column, so the dialog is not part of the clipped, scrolling content.
    if (isDeleteCardDialogShowing) {
        DeleteCardDialog(
            onDismissClick = { cardToDelete = null },
            onConfirm = {
                cardToDelete?.let(onDeleteCard)
                cardToDelete = null
            }
        )
    }
}

/**
 * Shows the screen in the Loading state inside AppTheme, giving five shimmer rows and the refresh
 * spinner.
 */
@Composable
private fun SavedCardsScreenPreview() {
    AppTheme {
        SavedCardsScreen(
            cardsResource = TabState.Loading,
            onRefresh = {},
            onBackClick = {},
            onLoadingError = {},
            onDeleteCard = {}
        )
    }
}

/**
 * Fills its parent and centres the text, so it depends on sharing the Box that holds the list.
 */
@Composable
private fun CardsListEmptyView() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = localizedString(StringKey.ListEmpty), style = AppTypography.body)
    }
}

/**
 * The icon and text sit in a Row, while the delete button and divider are overlaid in the outer
 * Box at its end and bottom rather than being part of the Row.
 */
@Composable
internal fun CardItem(
    card: SavedCard,
    onRemoveClick: (SavedCard) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(vertical = 10.dp)
        ) {
            // The icon resource is chosen from the card type through getIconResId.
            Image(
                painter = painterResource(card.cardType.getIconResId()),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )

            Spacer(modifier = Modifier.size(14.dp))

            Column {
                Text(
                    text = card.displayName,
                    color = Color(0xFF333333),
                    style = AppTypography.body
                )

                // Shown only when the card reports an expiration date; orEmpty below gives an
                // empty caption if the check passes while expirationDate is null.
                if (card.isExpirationDateExist()) {
                    val formattedExpirationDate =
                        card.expirationDate?.let {
                            DateUtils.formatDate(
                                date = it,
                                format = DateFormatStyle.MONTH_YEAR
                            )
                        }.orEmpty()

                    Text(
                        text = formattedExpirationDate,
                        color = Color(0xFF828282),
                        style = AppTypography.caption
                    )
                }
            }
        }

        // Passes this row's card back, so the parent learns which card to delete without tracking
        // indices.
        IconButton(
            onClick = { onRemoveClick(card) },
            modifier = Modifier.align(Alignment.CenterEnd),
            content = {
                Image(
                    painter = painterResource(R.drawable.icons_system_delete),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )
            }
        )

        // Starts 38 dp in (24 + 14); CardLoading uses the same inset, so placeholder and real rows
        // line up.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(start = 24.dp + 14.dp),
            color = Color(0xFFF5F5F5)
        )
    }
}

/**
 * Fixed at 56 dp, unlike CardItem whose height follows its content; the shimmer blocks mirror the
 * icon, name, delete button and expiration lines.
 */
@Composable
internal fun CardLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 10.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
        ) {
            Shimmer(
                modifier = Modifier.size(14.dp)
            )
            Spacer(modifier = Modifier.size(14.dp))
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Shimmer(
                        modifier = Modifier
                            .fillMaxWidth(LOADING_CARD_NAME_FRACTION)
                            .height(13.dp)
                    )
                    // Placeholder for the delete button at the row's end.
                    Shimmer(
                        modifier = Modifier.size(14.dp)
                    )
                }
                Spacer(modifier = Modifier.size(3.dp))
                Shimmer(
                    modifier = Modifier
                        .fillMaxWidth(LOADING_CARD_EXPIRATION_FRACTION)
                        .height(13.dp)
                )
            }
        }

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(start = 24.dp + 14.dp),
            color = Color(0xFFF5F5F5)
        )
    }
}

/**
 * Supplies the saved-cards error text to ErrorView; the screen wires onRetryClick to
 * onLoadingError.
 */
@Composable
internal fun CardsErrorView(
    onRetryClick: () -> Unit
) {
    ErrorView(
        message = localizedString(StringKey.SavedCardsLoadingError),
        onRetryClicked = onRetryClick
    )
}

/**
 * AppDialog's dismiss request and the Cancel button both call onDismissClick, which only clears
 * the pending card; only the Delete button reaches onConfirm.
 */
@Composable
private fun DeleteCardDialog(
    onDismissClick: () -> Unit,
    onConfirm: () -> Unit
) {
    AppDialog(
        onDismissRequest = onDismissClick
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(32.dp))

            Text(
                text = localizedString(StringKey.SavedCardsDeleteTitle),
                textAlign = TextAlign.Center,
                style = AppTypography.title
            )

            Spacer(modifier = Modifier.size(12.dp))

            Text(
                text = localizedString(StringKey.SavedCardsDeleteDescription),
                color = Color(0xFF828282),
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            Spacer(modifier = Modifier.size(10.dp))

            PrimaryButton(
                modifier = Modifier.width(220.dp),
                text = localizedString(StringKey.Delete),
                onClick = onConfirm
            )

            Spacer(modifier = Modifier.size(10.dp))

            SecondaryButton(
                modifier = Modifier.width(220.dp),
                text = localizedString(StringKey.Cancel),
                onClick = onDismissClick
            )

            Spacer(modifier = Modifier.size(30.dp))
        }
    }
}

/**
 * The back icon is pinned to the start and the title is centred across the full width, so the
 * title's position does not depend on the icon's size.
 */
@Composable
private fun Header(
    onCloseClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
    ) {
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.align(Alignment.CenterStart),
            content = {
                Image(
                    painter = painterResource(R.drawable.icons_system_back),
                    contentDescription = null,
                    modifier = Modifier.height(12.dp)
                )
            }
        )

        Text(
            text = localizedString(StringKey.SavedCardsTitle),
            modifier = Modifier.align(Alignment.Center),
            color = Color(0xFF333333),
            style = AppTypography.body
        )
    }
}

/**
 * True only for a Success whose data is a List with no elements: Success with emptyList() gives
 * true, Success with one card gives false, and Loading gives false because the safe cast yields
 * null and null == true is false.
 */
private fun isEmptyState(cardsListState: TabState) =
    ((cardsListState as? TabState.Success)?.data as? List<*>)?.isEmpty() == true
