/*
 * Renders the profile header menu as a vertical list of tappable rows, one for each
 * ProfileHeaderItemType, in the order given. HeaderItemList only iterates over the list.
 * HeaderItem draws each row with a localized title, a trailing arrow icon and a divider, and
 * reports a tap by passing its own type back through the callback. Titles come from
 * getHeaderItemTitle, which maps each type to a text key.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileHeaderItemType
import unnamed.AppColors
import unnamed.RateTextKeys
import unnamed.appTypography
import unnamed.localizedString
import unnamed.rememberInteractionSource

/**
 * An empty list still takes 16dp of height from the 8dp top and bottom padding. Duplicate types
 * render duplicate rows, and each of those rows reports the same value when tapped.
 */
@Composable
fun HeaderItemList(
    modifier: Modifier = Modifier,
    type: List<ProfileHeaderItemType>,
    headerItemClicked: (ProfileHeaderItemType) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
    ) {
        type.forEach {
            HeaderItem(it, headerItemClicked)
        }
    }
}

@Composable
fun HeaderItem(
    type: ProfileHeaderItemType,
    onItemClicked: (ProfileHeaderItemType) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = rememberInteractionSource(),
                indication = ripple(),
                onClick = { onItemClicked(type) },
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = getHeaderItemTitle(type),
                style = appTypography().body,
            )
            // A null description marks the arrow as decorative for accessibility, so the title
            // text carries the meaning.
            Icon(
                painter = painterResource(id = R.drawable.icons_system_next),
                contentDescription = null
            )
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppColors().lightGray,
        )
    }
}


/**
 * The when is used as an expression and has no else branch, so a new ProfileHeaderItemType subtype
 * needs a branch here before the code compiles.
 */
@Composable
private fun getHeaderItemTitle(type: ProfileHeaderItemType) = when (type) {
    is ProfileHeaderItemType.FrequentProducts -> localizedString(RateTextKeys.ProfileHeaderFrequentProducts)
    is ProfileHeaderItemType.Messages -> localizedString(RateTextKeys.ProfileHeaderMessages)
    is ProfileHeaderItemType.DeveloperOptions -> localizedString(RateTextKeys.ProfileHeaderDeveloperOptions)
    is ProfileHeaderItemType.Language -> localizedString(RateTextKeys.ProfileHeaderLanguage)
}
