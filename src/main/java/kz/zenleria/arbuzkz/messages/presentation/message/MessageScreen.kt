/*
 * Renders a paged message feed in Jetpack Compose: a header with a back button sits above a grey
 * area whose content follows the paging refresh state. While the refresh is loading, the area
 * shows eight shimmer placeholder rows. If the refresh fails, it shows a full-screen error wired
 * to the refresh callback. Otherwise it shows the list. The list is laid out in reverse, so index
 * 0 sits at the bottom, and a trailing item for the append state (a shimmer row or an inline error
 * with its own retry callback) is drawn at the top. Each content message shows an optional image
 * sized to the available width at a fixed ratio, then its title, body, action buttons and time.
 */
package kz.zenleria.arbuzkz.messages.presentation.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.messages.domain.entity.MessagesData
import kz.zenleria.arbuzkz.messages.presentation.getImageId
import kz.zenleria.arbuzkz.messages.presentation.model.UiMessage
import unnamed.AppTheme
import unnamed.PrimaryButton
import unnamed.DateFormatStyle
import unnamed.ErrorContent
import unnamed.PainterComposable
import unnamed.RateTextKeys
import unnamed.appTypography
import unnamed.buildImageUrl
import unnamed.formatDate
import unnamed.localizedString

/**
 * Width-to-height ratio for message images; at 360.dp width the height is 360 / 2.17 = 165.9,
 * truncated to 165.dp.
 */
private const val MESSAGE_IMAGE_RATIO = 2.17

/**
 * Feeds an empty PagingData and an empty title, so the header shows the localized fallback and no
 * data source is needed.
 */
@Preview
@Composable
private fun MessagesScreenPreview() {
    val messages = flowOf(PagingData.empty<UiMessage>()).collectAsLazyPagingItems()
    AppTheme {
        MessageScreen(
            messageInfo = MessageInfo(title = ""),
            messages = messages,
            onMessageButtonClicked = {},
            onRefreshClicked = {},
            onRetryClicked = {},
            onBackPresses = {},
            onMessageTextClicked = {},
        )
    }
}

/**
 * Two retry paths are kept apart: onRefreshClicked only reaches the full-screen refresh error, and
 * onRetryClicked only reaches the append error row inside the list.
 */
@Composable
fun MessageScreen(
    messageInfo: MessageInfo,
    messages: LazyPagingItems<UiMessage>,
    onMessageButtonClicked: (MessagesData.Action) -> Unit,
    onRefreshClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    onBackPresses: () -> Unit,
    onMessageTextClicked: (ClickableTextType) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFFFFFF)),
    ) {
        // An empty title falls back to the localized messages header text; a non-empty title is
        // shown as given.
        Header(
            title = messageInfo.title.ifEmpty { localizedString(RateTextKeys.ProfileHeaderMessages) },
            onBackPresses = onBackPresses,
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F5F5)),
        ) {
            // Only the refresh state picks between placeholders, error and list; the append state
            // is handled inside the list. LoadState.Loading is an object, so it is matched by
            // equality.
            when (val refresh = messages.loadState.refresh) {
                LoadState.Loading -> {
                    MessageLoadingList()
                }

                is LoadState.Error -> {
                    // A null localizedMessage becomes an empty string, so the error view always
                    // gets non-null text.
                    ErrorContent(
                        modifier = Modifier.fillMaxSize(),
                        message = refresh.error.localizedMessage ?: "",
                        onRetryClicked = onRefreshClicked,
                    )
                }

                is LoadState.NotLoading -> {
                    MessagesList(
                        messageInfo = messageInfo,
                        messages = messages,
                        onMessageButtonClicked = onMessageButtonClicked,
                        onRetryClicked = onRetryClicked,
                        onMessageTextClicked = onMessageTextClicked,
                    )
                }
            }
        }
    }
}

@Composable
private fun Header(
    title: String,
    onBackPresses: () -> Unit,
) {
    // The title is centred over the full header width on its own, so it does not shift with the
    // back button's size.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
    ) {
        IconButton(
            onClick = onBackPresses,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 8.dp),
        ) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = null,
            )
        }
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = appTypography().title,
        )
    }
}

@Composable
private fun MessageLoadingList() {
    // Uses the same reverse layout and vertical padding as the real list, so placeholders stack
    // from the bottom just as messages do.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 8.dp),
        reverseLayout = true,
    ) {
        items(count = 8) {
            MessageLoadingItem()
        }
    }
}

@Composable
private fun MessagesList(
    messageInfo: MessageInfo,
    messages: LazyPagingItems<UiMessage>,
    onMessageButtonClicked: (MessagesData.Action) -> Unit,
    onRetryClicked: () -> Unit,
    onMessageTextClicked: (ClickableTextType) -> Unit,
) {
    LazyColumn(
        contentPadding = PaddingValues(vertical = 16.dp),
        reverseLayout = true,
    ) {
        // Reading messages[index] goes through LazyPagingItems, which tracks accessed positions to
        // decide when to load more. Null placeholders and any non-Content variant still take a
        // slot but draw nothing.
        items(count = messages.itemCount) { index ->
            when (val message = messages[index]) {
                is UiMessage.Content -> {
                    MessageItem(
                        messageInfo = messageInfo,
                        message = message,
                        onMessageTextClicked = onMessageTextClicked,
                        onMessageButtonClicked = onMessageButtonClicked,
                    )
                }

                else -> Unit
            }
        }
        // With reverseLayout this last item is drawn at the top, above the highest-index message,
        // where the next appended page will appear.
        item {
            when (val append = messages.loadState.append) {
                LoadState.Loading -> {
                    MessageLoadingItem()
                }

                is LoadState.Error -> {
                    MessageError(
                        message = append.error.localizedMessage ?: "",
                        onRetryClicked = onRetryClicked,
                    )
                }

                is LoadState.NotLoading -> Unit
            }
        }
    }
}

/**
 * A null title is shown as empty text.
 */
@Composable
private fun MessagesHeader(
    title: String?,
) {
    Text(
        text = title ?: "",
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        color = Color(0xFF828282),
        textAlign = TextAlign.Center,
        style = appTypography().caption,
    )
}

/**
 * The avatar comes from messageInfo.type, so every message in the screen shows the same image. The
 * bubble leaves its bottom-start corner square next to the bottom-aligned avatar.
 */
@Composable
private fun MessageItem(
    messageInfo: MessageInfo,
    message: UiMessage.Content,
    onMessageTextClicked: (ClickableTextType) -> Unit,
    onMessageButtonClicked: (MessagesData.Action) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        Image(
            painter = painterResource(messageInfo.type.getImageId()),
            contentDescription = null,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color(0xFFFFFFFF),
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 12.dp),
                )
                .padding(16.dp),
        ) {
            // The image block and its 12.dp spacer appear only for a non-empty URL; otherwise the
            // title comes first.
            if (message.imageUrl.isNotEmpty()) {
                BoxWithConstraints {
                    // maxWidth is the bubble's inner width after its 16.dp padding. At density 2
                    // and maxWidth 300.dp, the request is 600 px wide, and the height is 300 /
                    // 2.17 = 138.2, so 138.dp, or 276 px.
                    val density = LocalDensity.current
                    // The image is requested at the pixel size it is displayed at
                    val imageUrl = buildImageUrl(
                        message.imageUrl,
                        with(density) { maxWidth.toPx() }.toInt(),
                        with(density) { calculateImageHeightByProportion(maxWidth).toPx() }.toInt(),
                    )
                    // The layout height uses the same helper as the requested size, so the box and
                    // the requested image agree. Crop fills that box, it is clipped to rounded
                    // corners, and the grey background shows until the image is drawn.
                    PainterComposable(
                        imageUrl,
                        Modifier
                            .fillMaxWidth()
                            .height(calculateImageHeightByProportion(maxWidth))
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color(0xFFF5F5F5)),
                        null,
                        ContentScale.Crop,
                        0f,
                        null,
                        null,
                        null,
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
            Text(
                text = message.title,
                style = appTypography().title,
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = message.body,
                style = appTypography().body,
            )
            Spacer(modifier = Modifier.size(12.dp))
            // Adds one full-width button per action, each followed by 12.dp. A button is enabled
            // only in the ACTIVE state, and a click hands back the whole action object. An empty
            // list adds nothing.
            message.actions.forEach { action ->
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = action.title,
                    enabled = action.state == MessagesData.Action.State.ACTIVE,
                    onClick = {
                        onMessageButtonClicked(action)
                    },
                )
                Spacer(modifier = Modifier.size(12.dp))
            }
            // A null createdAt gives empty text; otherwise the hour and minute are aligned to the
            // bubble's right edge.
            Text(
                text = message.createdAt?.formatDate(DateFormatStyle.HOUR_MINUTE) ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFBDBDBD),
                textAlign = TextAlign.End,
                style = appTypography().caption,
            )
        }
    }
}

@Composable
private fun MessageLoadingItem() {
    // Uses the same padding, spacing, alignment and bubble shape as MessageItem, so replacing
    // placeholders with content keeps the row geometry. A 48.dp shimmer takes the avatar slot,
    // four bars of shrinking width stand in for text, and a small end-aligned bar stands in for
    // the time.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        Shimmer(
            Modifier.size(48.dp),
            24.dp,
            Color(0xFFE6E6E6),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color(0xFFFFFFFF),
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 12.dp),
                )
                .padding(16.dp),
        ) {
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth(
                        fraction = 0.9f,
                    )
                    .height(14.dp),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth(
                        fraction = 0.7f,
                    )
                    .height(14.dp),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth(
                        fraction = 0.7f,
                    )
                    .height(14.dp),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth(
                        fraction = 0.5f,
                    )
                    .height(14.dp),
            )
            Spacer(modifier = Modifier.height(12.dp))
            Shimmer(
                modifier = Modifier
                    .size(40.dp, 12.dp)
                    .align(Alignment.End),
            )
        }
    }
}

@Composable
private fun MessageError(
    message: String,
    onRetryClicked: () -> Unit,
) {
    // The outer 16.dp horizontal padding comes before the background, so the white card is inset
    // from the screen edges. The second 16.dp padding then spaces the content inside the card, and
    // the card is at least 60.dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 60.dp)
            .padding(horizontal = 16.dp)
            .background(Color(0xFFFFFFFF), RoundedCornerShape(10.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text takes only the remaining width and is limited to two lines so that a long error
        // message cannot push the 200.dp retry button off the row.
        Text(
            text = message,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = appTypography().body,
        )
        // The retry button has a fixed width of 200.dp; the weighted text beside it takes whatever
        // width is left.
        PrimaryButton(
            modifier = Modifier.width(200.dp),
            text = localizedString(RateTextKeys.ActionRetry),
            onClick = onRetryClicked,
        )
    }
}

/**
 * Divides the dp value by the ratio and truncates toward zero with toInt, so the result is a whole
 * number of dp; a width of 0.dp gives 0.dp.
 */
@Composable
private fun calculateImageHeightByProportion(
    width: Dp,
): Dp = (width.value / MESSAGE_IMAGE_RATIO.toFloat()).toInt().dp
