/*
 * Renders the message sections screen in Jetpack Compose: a header with a back button above a body
 * chosen from a TabState. MessageSectionsScreen is the public entry point, and it routes each
 * state to a different body. Loading and Idle show shimmer placeholders, Failure shows an error
 * view with retry, and Success hands the section list to MessageSectionData. MessageSectionData
 * lays out an optional notification toggle row above a pull-to-refresh list of MessageSectionItem
 * rows, or an empty view when the list has no entries. All user actions are passed upward as
 * callbacks, and no screen state is stored here beyond small remembered UI values.
 */
package kz.zenleria.arbuzkz.messages.presentation.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.core.ui.tile.MessagesTileResources.Companion.unreadMessagesCountString
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.messages.presentation.getImageId
import unnamed.AppSwitch
import unnamed.AppTheme
import unnamed.DateFormatPattern
import unnamed.EmptyView
import unnamed.ErrorView
import unnamed.TabState
import unnamed.TabState.Failure
import unnamed.TabState.Idle
import unnamed.TabState.Loading
import unnamed.LocalStringProvider
import unnamed.StringKey
import unnamed.TabState.Success
import unnamed.appTypography
import unnamed.errorMessage
import unnamed.formatDate
import unnamed.localizedString

/**
 * Both children share one full-width Box, so the back button sits at the start edge and the title
 * is centred across the whole width, not in the space left over after the button.
 */
@Composable
private fun Header(onBackPressed: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(
            onClick = onBackPressed,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 8.dp)
        ) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        Text(
            text = localizedString(StringKey.ProfileHeaderMessages),
            modifier = Modifier.align(Alignment.Center),
            style = appTypography().headline
        )
    }
}

@Composable
private fun LoadingData() {
    // Always draws a fixed five placeholder rows, whatever the real number of sections will be.
    repeat(5) { MessageSectionLoadingItem() }
}

/**
 * Declared on ColumnScope because the empty branch uses weight(1f), which only exists inside a
 * Column. The caller must therefore invoke it from a Column, as MessageSectionsScreen does.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ColumnScope.MessageSectionData(
    isPushNotificationEnabled: Boolean,
    isNotificationSubscribed: Boolean,
    sections: List<MessageSection>,
    onRefresh: () -> Unit,
    onNotificationToggleClicked: () -> Unit,
    onSectionClicked: (MessageSection) -> Unit
) {
    if (sections.isNotEmpty()) {
        // One state object is created here and used by both the pullRefresh modifier and the
        // PullRefreshIndicator below. This keeps the drag gesture and the spinner in sync, and
        // onRefresh fires when the user releases past the threshold.
        val pullRefreshState = rememberPullRefreshState(isPushNotificationEnabled, onRefresh)

        // The toggle row sits above the scrollable Box, outside it, so it stays fixed while the
        // list scrolls and is not part of the pull gesture.
        if (isNotificationSubscribed.not())
            NotificationItem(isNotificationSubscribed, onNotificationToggleClicked)

        Box(
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds()
                .pullRefresh(pullRefreshState)
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Items are addressed by index with no stable key. Each slot therefore keeps its
                // position-based identity when the list changes, so remembered state inside a row
                // follows the index.
                items(sections.size) { index ->
                    val section = sections[index]
                    // The section is captured in the lambda, so a tap reports the exact
                    // MessageSection shown in that row.
                    MessageSectionItem(section) { onSectionClicked(section) }
                }
            }
            PullRefreshIndicator(
                refreshing = isPushNotificationEnabled,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = Color(0xFF53C95A)
            )
        }
    } else {
        EmptyView(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            showButton = false
        )
    }
}

@Composable
fun MessageSectionItem(messageSection: MessageSection, onSectionClicked: () -> Unit) {
    // Keyed on the unread count, so the flag is recomputed whenever the count changes. For
    // example, a count of 3 gives true, and a later count of 0 gives false. Without the key, the
    // first value would stick across recompositions.
    val isNotRead = remember(messageSection.unreadMessageCount) {
        mutableStateOf(messageSection.unreadMessageCount > 0)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onSectionClicked
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Image(
            painter = painterResource(messageSection.type.getImageId()),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = messageSection.title, style = appTypography().title)
                // The date is formatted as day, month and year in digits. It is allowed to
                // ellipsize so that a long title cannot push it out of the row.
                Text(
                    text = formatDate(messageSection.sendTime, DateFormatPattern.DAY_MONTH_DIGIT_YEAR),
                    color = Color(0xFFBDBDBD),
                    overflow = TextOverflow.Ellipsis,
                    style = appTypography().caption
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When the unread badge is visible, the preview text takes 90% of the width,
                // leaving the remaining 10% for the badge. Otherwise it fills the full width. Text
                // past two lines is cut with an ellipsis.
                Text(
                    text = messageSection.lastMessage,
                    modifier = Modifier.fillMaxWidth( if (isNotRead.value) 0.9f else 1f ),
                    color = Color(0xFF828282),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = appTypography().caption
                )

                // The badge animates in or out when the remembered unread flag flips, for example
                // when the count drops from 2 to 0.
                AnimatedVisibility(visible = isNotRead.value) {
                    Text(
                        text = messageSection.unreadMessageCount.unreadMessagesCountString,
                        modifier = Modifier
                            .widthIn(min = 18.dp)
                            .background(colorResource(R.color.orange_friends), RoundedCornerShape(12.dp))
                            .padding(6.dp, 2.dp),
                        color = Color(0xFFFFFFFF),
                        textAlign = TextAlign.Center,
                        style = appTypography().caption
                    )
                }
            }
        }

    }
}

/**
 * Mirrors the layout of MessageSectionItem at the same 80dp height. On the left is an avatar,
 * title and message placeholder; on the right is a date and badge placeholder. This keeps the
 * content from jumping when the real rows replace it.
 */
@Composable
private fun MessageSectionLoadingItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row {
            Shimmer(
                modifier = Modifier.size(48.dp),
                cornerRadius = 24.dp
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.fillMaxHeight()) {
                Shimmer(
                    modifier = Modifier.size(160.dp, 24.dp)
                )
                Spacer(modifier = Modifier.height(4.dp))
                Shimmer(
                    modifier = Modifier.size(200.dp, 20.dp)
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.End
        ) {
            Shimmer(
                modifier = Modifier.size(36.dp, 18.dp)
            )
            Shimmer(
                modifier = Modifier.size(18.dp, 18.dp)
            )
        }
    }
}


/**
 * The preview renders the Loading state, so it shows the header plus the five shimmer rows and
 * needs no sample data.
 */
@Preview
@Composable
private fun MessageSectionScreenPreview() {
    AppTheme {
        MessageSectionsScreen(
            isPushNotificationEnabled = false,
            isNotificationSubscribed = false,
            sectionsResource = Loading,
            onSectionClicked = {},
            onNotificationToggleClicked = {},
            onRetryClicked = {},
            onBackPressed = {},
            onRefresh = {}
        )
    }
}

@Composable
fun MessageSectionsScreen(
    isPushNotificationEnabled: Boolean,
    isNotificationSubscribed: Boolean,
    sectionsResource: TabState,
    onSectionClicked: (MessageSection) -> Unit,
    onNotificationToggleClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onRefresh: () -> Unit
) {
    // The string provider is read here, in composable scope, because errorMessage takes it as an
    // argument when mapping a failure cause to text.
    val stringProvider = LocalStringProvider.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFFFFFF))
    ) {
        Header(onBackPressed)
        when (sectionsResource) {
            // Idle is treated the same as Loading, so the screen shows placeholders until a result
            // arrives rather than a blank body.
            Loading, Idle -> LoadingData()

            is Failure -> ErrorView(
                message = errorMessage(sectionsResource.cause, stringProvider, null),
                onRetryClicked = onRetryClicked
            )

            is Success -> MessageSectionData(
                isPushNotificationEnabled,
                isNotificationSubscribed,
                @Suppress("UNCHECKED_CAST") (sectionsResource.data as List<MessageSection>),
                onRefresh,
                onNotificationToggleClicked,
                onSectionClicked
            )

            else -> Unit
        }

    }

}

/**
 * The whole row and the switch both call onToggleClicked, so tapping either one triggers the same
 * single action. The switch does not change its own checked state; it only shows what the caller
 * passes in.
 */
@Composable
private fun NotificationItem(
    isPushNotificationEnabled: Boolean,
    onToggleClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onToggleClicked
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text column is limited to 80% of the width, which keeps the titles and description
        // clear of the switch at the end of the row.
        Column(modifier = Modifier.fillMaxWidth(0.8f)) {
            Text(
                text = localizedString(StringKey.MessagesNotificationTitle),
                style = appTypography().title
            )
            Text(
                text = localizedString(StringKey.MessagesNotificationDescription),
                color = Color(0xFFBDBDBD),
                style = appTypography().caption
            )
        }
        AppSwitch(
            checked = isPushNotificationEnabled,
            onCheckedChange = { onToggleClicked() }
        )
    }
}
