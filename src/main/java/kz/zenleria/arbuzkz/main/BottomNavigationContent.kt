/*
 * Draws the bottom tab bar as a Surface holding a Row, and draws each tab's icon with an optional
 * badge. BottomNavigationContent passes the tab list, the shared BottomNavigationState, a
 * coroutine scope and the selection callback to
 * BottomNavigationContentBottomNavigationContentClosure, which runs as the Row's content.
 * BottomNavigationBadge picks the badge drawing from the tab's badge type and the icon from the
 * tab itself. Badge count, friend flag and selection are read from BottomNavigationState by
 * BottomNavigationContentBottomNavigationContentClosure1x1x2 before it calls
 * BottomNavigationBadge.
 */
package kz.zenleria.arbuzkz.main

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import unnamed.stringResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R

@Composable
fun BottomNavigationContent(
    bottomNavigationState: BottomNavigationState,
    onNavigationItemSelected: ((TabBarItems) -> Unit),
) {
    val items = TabBarItems.entries
    // The scope is remembered across recompositions and cancelled when this composable leaves the
    // composition, so coroutines launched from it do not outlive the bar.
    val coroutineScope = rememberCoroutineScope()

    Surface(
        modifier = Modifier.padding(top = 1.dp),
        color = colorResource(R.color.background),
        content = { Row { BottomNavigationContentBottomNavigationContentClosure(
            items,
            bottomNavigationState,
            coroutineScope,
            onNavigationItemSelected,
        )(this, currentComposer, 0) } }
    )
}

@Composable
internal fun BottomNavigationBadge(
    item: TabBarItems,
    badgeCount: Int?,
    isUserFriendTab: Boolean,
    isSelected: Boolean,
) {
    // The badge is built as a lambda for BadgedBox to place; a null badgeCount draws nothing, so a
    // tab with no badge entry shows no badge.
    val badgeView: @Composable BoxScope.() -> Unit = {
        if (badgeCount != null) {
            // NEW ignores the number and draws an 8 dp red dot, while COUNT shows it; a count of 0
            // is still shown, because only null hides the badge.
            when (item.badgeType) {
                TabBarItems.BadgeType.NEW -> {
                    Canvas(modifier = Modifier.size(8.dp)) {
                        drawCircle(color = Color.Red)
                    }
                }

                TabBarItems.BadgeType.COUNT -> {
                    Badge(containerColor = colorResource(R.color.accent)) {
                        // A change such as 3 to 4 plays the slide, while recomposing with the same
                        // count leaves the text still.
                        AnimatedContent(
                            targetState = badgeCount,
                            // The new count slides in from below, the old one slides out upward.
                            transitionSpec = {
                                slideInVertically { it } + fadeIn() togetherWith
                                        slideOutVertically { -it } + fadeOut()
                            },
                        ) { count ->
                            Text(text = count.toString())
                        }
                    }
                }
            }
        }
    }

    BadgedBox(
        badge = {
            badgeView()
        },
    ) {
        // Only Favorites and Profile get their own icon code; every other tab uses the icon and
        // title stored on its enum entry.
        when (item) {
            TabBarItems.TabFavorites -> FavoriteMenuItem(isSelected)
            TabBarItems.TabProfile -> ProfileMenuItem(isUserFriendTab)
            else -> DefaultMenuItem(item)
        }
    }
}

@Composable
private fun DefaultMenuItem(items: TabBarItems) {
    Icon(
        painter = painterResource(id = items.icon),
        contentDescription = stringResource(id = items.title)
    )
}

@Composable
private fun FavoriteMenuItem(isSelected: Boolean) {
    // The content ignores the state, so toggling selection replays AnimatedContent's default
    // transition on an identical icon.
    AnimatedContent(targetState = isSelected, label = "FavoriteMenuItem") { _ ->
        Icon(
            painter = painterResource(id = TabBarItems.TabFavorites.icon),
            contentDescription = stringResource(id = TabBarItems.TabFavorites.title)
        )
    }
}

@Composable
private fun ProfileMenuItem(isUserFriend: Boolean) {
    // The friend icon replaces the profile icon only when isUserFriend is true, and the caller
    // sets that only for TabProfile.
    val icon = if (isUserFriend) R.drawable.icons_menu_friend else TabBarItems.TabProfile.icon

    Icon(
        painter = painterResource(id = icon),
        contentDescription = stringResource(id = TabBarItems.TabProfile.title)
    )
}
