/*
 * Draws the home screen's search bar: a tappable rounded field with a two-part localized
 * placeholder, and an optional cashback badge beside it. The caller sets its look with two flags.
 * isSearchBarPinned adds elevation and rounded bottom corners, and isFirstItemVisible decides
 * whether a status-bar-height strip sits above the field. Taps on the field go to onClick. Taps on
 * the badge log an analytics click, then send HomeAction.OpenCashbackInfoDialog(null) through
 * onCashbackBadgeClick.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.freedom.FreedomAnalyticsLogger
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackBadge
import kz.zenleria.arbuzkz.home.presentation.HomeAction
import unnamed.ComposeUtils
import unnamed.LocalStringProvider
import unnamed.RateTextKeys
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import kz.zenleria.arbuzkz.freedom.presentation.components.FreedomCashbackBadgeComponent
import unnamed.stringResource

/**
 * Bar height in dp, kept as a plain float. The grey field is drawn at this value minus 16, which
 * is the Row's 8dp top plus 8dp bottom padding, so 52 gives a 36dp field.
 */
internal val SEARCH_BAR_HEIGHT = 52f

/**
 * The suppression covers the BoxWithConstraints scope, since its content never reads the
 * constraints.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun SearchBar(
    isFirstItemVisible: Boolean,
    isSearchBarPinned: Boolean,
    onClick: () -> Unit,
    onCashbackBadgeClick: (HomeAction) -> Unit,
    freedomCashbackBadge: FreedomCashbackBadge?,
) {
    // Top status bar inset, used as the height of the strip shown once the list is scrolled.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // Only the first configured locale decides the placeholder's word order. Any language other
    // than the one checked below gets the default order.
    val languageCode = LocalContext.current.resources.configuration.locales[0].language
    // Joins two localized strings into one text, and styles only the RateTextKeys.Zenleria part
    // with theme.primary.
    val placeHolderText = buildAnnotatedString {
        // In Kazakh the highlighted brand name comes first
        if (languageCode == "kk") {
            withStyle(ComposeUtils.theme.primary) {
                append(stringResource(RateTextKeys.Zenleria))
            }
            append(stringResource(RateTextKeys.SearchInZenleria))
            // Leaves the builder early so the default-order appends below are not added a second
            // time.
            return@buildAnnotatedString
        }
        // Default order puts the search phrase first and the highlighted name last.
        append(stringResource(RateTextKeys.SearchInZenleria))
        withStyle(ComposeUtils.theme.primary) {
            append(stringResource(RateTextKeys.Zenleria))
        }
    }
    // Children stack in order, so the rounded cap is drawn first and the Surface is painted over
    // it.
    BoxWithConstraints {
        // A 30dp cap with rounded top corners, drawn 20dp above the box's top. Its upper 20dp
        // shows above the Surface, and its lower 10dp is covered by it, which gives the bar a
        // rounded top edge.
        Box(
            Modifier
                .fillMaxWidth()
                .height(30.dp)
                .offset(y = (-20).dp)
                .background(
                    ComposeUtils.theme.surface,
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        )
        // When pinned, it casts a 4dp shadow and rounds its bottom corners by 20dp. Otherwise it
        // is flat and square.
        Surface(
            Modifier
                .fillMaxWidth(),
            elevation = if (isSearchBarPinned) {
                4f.dp
            } else {
                0f.dp
            },
            shape = RoundedCornerShape(
                bottomEnd = if (isSearchBarPinned) 20.dp else 0.dp,
                bottomStart = if (isSearchBarPinned) 20.dp else 0.dp,
            ),
            color = ComposeUtils.theme.surface,
        ) {
            Column {
                // Fills the status bar inset with the surface colour while the list is scrolled,
                // so content scrolling under the status bar is hidden.
                AnimatedVisibility(visible = !isFirstItemVisible) {
                    // With a 24dp inset, for example, the field moves down 24dp while this strip
                    // is visible.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(statusBarHeight)
                            .background(ComposeUtils.theme.surface, RectangleShape)
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Because weight(1f) is used, the field takes whatever width the badge leaves.
                    // Clip comes before background and clickable, so both the grey fill and the
                    // touch ripple stay inside the 12dp corners.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height((SEARCH_BAR_HEIGHT - 16f).dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color(0xFFF4F4F4))
                            .clickable(onClick = onClick)
                            .testTag("home_search_bar")
                            .padding(horizontal = 12.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // maxLines = 1 keeps a long placeholder from growing the fixed-height
                        // field.
                        Text(text = placeHolderText, maxLines = 1)
                    }
                    // The badge slides in and out as freedomCashbackBadge switches between null
                    // and non-null.
                    AnimatedVisibility(visible = freedomCashbackBadge != null) {
                        // View logging runs on every composition while pinned.
                        if (isSearchBarPinned) {
                            // Views are logged only while pinned.
                            logSearchBarView(freedomCashbackBadge)
                        }
                        Row {
                            Spacer(Modifier.width(8.dp))
                            // The badge can already be null while the exit animation runs, and
                            // then only the spacer is left. A click logs first, then asks for the
                            // info dialog.
                            freedomCashbackBadge?.let { badge ->
                                FreedomCashbackBadgeComponent(
                                    cashbackBadge = badge,
                                    modifier = Modifier,
                                    onCashbackClick = {
                                        FreedomAnalyticsLogger.logClickSearchBar(
                                            badge,
                                            Source.MainPage.value,
                                        )
                                        onCashbackBadgeClick.invoke(
                                            HomeAction.OpenCashbackInfoDialog(null)
                                        )
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Sends the view event with the main page as its source. A null badge returns without logging.
 */
internal fun logSearchBarView(freedomCashbackBadge: FreedomCashbackBadge?) {
    freedomCashbackBadge ?: return
    FreedomAnalyticsLogger.logSearchBarView(freedomCashbackBadge, Source.MainPage.value)
}
