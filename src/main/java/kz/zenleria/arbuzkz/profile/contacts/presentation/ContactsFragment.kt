/*
 * Renders a support contacts screen. A header holds a back button and a title. Below it sit a
 * working-hours notice and one tappable row for each entry from ContactsUtils.getContactsData(). A
 * second column of social network icons comes from ContactsUtils.getSocialMediaList() and is
 * aligned to the bottom of the same Box. ComposeScreenContent only delegates to ContactsContent,
 * which composes Header and ContactItem. Tapping a contact row or a social icon passes that
 * entry's contact.getLink() to openLink, and the back button calls router.exit().
 */
package kz.zenleria.arbuzkz.profile.contacts.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.order.success.SocialMediaData
import unnamed.AppTheme
import unnamed.BaseMviFragment
import unnamed.ScreenArgs
import unnamed.ViewModelContract
import unnamed.Strings
import unnamed.openLink
import unnamed.stringResource

class ContactsFragment : BaseMviFragment(0) {

    /**
     * Both overrides are null, so the base class gets no screen arguments and no view model here,
     * and the screen keeps no state of its own.
     */
    override val args: ScreenArgs? = null

    override val viewmodel: ViewModelContract? = null

    @Composable
    override fun ComposeScreenContent() {
        ContactsContent()
    }

    @Composable
    private fun ContactsContent() {
        // The list is read directly on every composition of this function rather than remembered,
        // and the rows appear in the order it returns.
        val contactsData = ContactsUtils.getContactsData()

        // A Box is used so the two Columns overlap: the first flows from the top, while the second
        // is aligned to BottomCenter within the same Box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.backgroundPrimary)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Header(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    onBackClick = { router.exit() }
                )
                Spacer(modifier = Modifier.size(24.dp))
                Text(
                    text = stringResource(Strings.ProfileSupportWorkingHours),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.l16
                )
                Spacer(modifier = Modifier.size(24.dp))
                // Each entry becomes one ContactItem, and its click lambda captures that entry, so
                // every row opens its own contact's link.
                contactsData.forEach {
                    ContactItem(
                        data = it,
                        onClick = { openLink(it.contact.getLink()) }
                    )
                }
            }
            // Social networks are pinned to the bottom of the screen
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                Text(
                    text = stringResource(Strings.ProfileSupportSocialNetworks),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = AppTheme.typography.l16
                )
                Spacer(modifier = Modifier.size(8.dp))
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Icons are spaced 8.dp apart and have no content description, so on screen
                    // each one is told apart only by its image.
                    getSocialMediaList().forEach {
                        Image(
                            painter = painterResource(it.imageRes),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable { openLink(it.contact.getLink()) }
                        )
                    }
                }
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }

    @Composable
    private fun Header(
        modifier: Modifier = Modifier,
        onBackClick: () -> Unit
    ) {
        Box(
            modifier = modifier
        ) {
            // The button is aligned to CenterStart and the title to Center of the same Box, so the
            // title stays centred across the full width whatever the button's size.
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = null,
                    tint = AppTheme.colors.green130
                )
            }
            Text(
                text = stringResource(Strings.ProfileSupportTitle),
                modifier = Modifier.align(Alignment.Center),
                style = AppTheme.typography.l22
            )
        }
    }

    @Composable
    private fun ContactItem(
        data: ContactsData,
        onClick: () -> Unit
    ) {
        TextButton(
            onClick = onClick
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The title uses the entry's own titleColor, so each contact can choose its
                    // colour, and the arrow icon follows it in the same Row.
                    Text(
                        text = data.title,
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        color = data.titleColor,
                        style = AppTheme.typography.itemTitle
                    )

                    Icon(
                        painter = painterResource(R.drawable.icons_system_next),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        tint = AppTheme.colors.gray120
                    )
                }
                Spacer(modifier = Modifier.size(8.dp))
                // The divider starts 16.dp in, matching the title's horizontal padding, so the
                // line begins under the text rather than at the edge.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    color = AppTheme.colors.divider
                )
            }
        }
    }

    /**
     * Thin wrapper over ContactsUtils; the bottom icon row reads its list through here on every
     * composition.
     */
    private fun getSocialMediaList(): List<SocialMediaData> {
        return ContactsUtils.getSocialMediaList()
    }
}
