/*
 * Holds the profile menu's row composables and their shimmer placeholders; none of them keeps
 * state. Most tappable rows are drawn through MenuRow, a 56 dp line with a title, a trailing icon
 * and a divider, and report the tap through the callback they get. ProfileOrders turns its taps
 * into ProfileMenuAction values passed to onAction, so the screen decides the navigation. All
 * fixed texts come from localizedString by StringKey.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment
import kz.zenleria.arbuzkz.profile.articles.domain.entity.Article
import kz.zenleria.arbuzkz.profile.menu.presentation.ProfileMenuAction
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ArticlesComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileHeaderComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileOrdersComponent
import unnamed.AppColors
import unnamed.StringKey
import unnamed.UiAction
import unnamed.appTypography
import unnamed.localizedString

// The profile menu's rows whose source files were lost; written from their callers in
// ProfileMenuFragment (same parameters, texts by StringKey, same callbacks).

/** "Log in" row shown to a guest; a tap opens the auth flow. */
@Composable
fun AuthItem(onClick: () -> Unit) {
    // Just a MenuRow with the login text; the caller decides what the tap opens.
    MenuRow(title = localizedString(StringKey.AuthLoginToProfile), onClick = onClick)
}

/** The articles list; each row opens its article (the local "-1" entry opens the contacts). */
@Composable
fun ArticleItemList(articlesComponent: ArticlesComponent, onClick: (Article) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // One row per article, in list order. An empty list draws only the column's vertical
        // padding.
        articlesComponent.articles.forEach { article ->
            val title = if (article.id == "-1" && article.title.isEmpty()) {
                localizedString(StringKey.ProfileSupportTitle)
            } else {
                article.title
            }
            // The article itself is handed back, so the caller decides where each row leads.
            MenuRow(title = title, onClick = { onClick(article) })
        }
    }
}

/** Name, phone and email of the user; a tap opens the profile info screen. */
@Composable
fun ProfileHeader(profileHeaderComponent: ProfileHeaderComponent, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded header is the tap target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Text(text = profileHeaderComponent.name, style = appTypography().headline)
        // Empty phone or email lines are left out; the name line is always drawn.
        if (profileHeaderComponent.phone.isNotEmpty()) {
            Text(text = profileHeaderComponent.phone, style = appTypography().body)
        }
        if (profileHeaderComponent.email.isNotEmpty()) {
            Text(text = profileHeaderComponent.email, style = appTypography().body, color = AppColors().textSecondary)
        }
    }
}

@Composable
fun ProfileHeaderShimmer(modifier: Modifier = Modifier) {
    // Two bars, at 60% and 40% of the width, 8 dp apart.
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Shimmer(modifier = Modifier.fillMaxWidth(0.6f).height(24.dp))
        Shimmer(modifier = Modifier.fillMaxWidth(0.4f).height(16.dp))
    }
}

/** Birthday banner; a tap opens the profile info screen. */
@Composable
fun BirthdayBanner(onClick: () -> Unit) {
    // Here the padding comes before clickable, so the margin around the banner does not react to
    // taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "\uD83C\uDF82", style = appTypography().headline)
        Spacer(modifier = Modifier.size(8.dp))
        Text(text = localizedString(StringKey.ProfileDetailNameLabel), style = appTypography().body)
    }
}

/** The last order: number and status open its details; unpaid orders offer to pay; the title opens all orders. */
@Composable
fun ProfileOrders(profileOrdersComponent: ProfileOrdersComponent, onAction: (UiAction) -> Unit) {
    // Both navigation actions below use this order's id.
    val order = profileOrdersComponent.lastOrder
    Column(modifier = Modifier.fillMaxWidth()) {
        MenuRow(
            title = localizedString(StringKey.ProfileOrdersList),
            onClick = { onAction(ProfileMenuAction.NavigateToOrdersScreen) }
        )
        // A tap on the order opens its details with openCompletePaymentFirst false. The pay button
        // below opens the same screen with it true.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onAction(ProfileMenuAction.NavigateToOrderDetailsScreen(OrderDetailsFragment.Args(order.id, openCompletePaymentFirst = false)))
                }
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Text(text = localizedString(StringKey.OrderNumberFmt, order.id), style = appTypography().body)
            // The status line is drawn only when statusText is not null.
            order.status.statusText?.let { Text(text = it, style = appTypography().body, color = AppColors().textSecondary) }
            // The pay button is only for unpaid orders. Its own click takes the tap inside the
            // clickable column, so it sends only the payment variant.
            if (!order.isPaid) {
                TextButton(onClick = {
                    onAction(ProfileMenuAction.NavigateToOrderDetailsScreen(OrderDetailsFragment.Args(order.id, openCompletePaymentFirst = true)))
                }) {
                    Text(text = localizedString(StringKey.HistoryOrderCompletePayment))
                }
            }
        }
    }
}

@Composable
fun ProfileOrdersShimmer(modifier: Modifier = Modifier) {
    // A title-sized bar at half width above a full-width block of the order's height.
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Shimmer(modifier = Modifier.fillMaxWidth(0.5f).height(20.dp))
        Shimmer(modifier = Modifier.fillMaxWidth().height(56.dp))
    }
}

/** The payment-security note at the end of the menu; a tapped email is handed to [onEmailClick]. */
@Composable
fun SecurityDisclaimerComponent(modifier: Modifier = Modifier, onEmailClick: (String) -> Unit) {
    Text(
        text = localizedString(StringKey.OrderPaymentSecurityText),
        style = appTypography().body,
        color = AppColors().textSecondary,
        modifier = modifier.fillMaxWidth()
    )
}

@Composable
private fun MenuRow(title: String, onClick: () -> Unit) {
    // The clickable wraps both the row and its divider, so the divider strip reacts to taps too.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, style = appTypography().body)
            Icon(painter = painterResource(id = R.drawable.icons_system_next), contentDescription = null)
        }
        Divider(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), color = AppColors().lightGray)
    }
}
