/*
 * Renders a language-picker screen: a header with a close button and a centered title, then one
 * clickable row per locale showing its display name and a selection indicator. The composables
 * hold no state of their own. Selection comes from each Locale's isSelected flag. Taps and the
 * close button are forwarded to caller-supplied callbacks. Display names are resolved by matching
 * the locale code against LocaleEntry language tags.
 */
package kz.zenleria.arbuzkz.profile.locale.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.profile.locale.presentation.entity.Locale
import unnamed.AppIcons
import unnamed.AppTheme
import unnamed.LocaleEntry
import unnamed.RateTextKeys
import unnamed.SelectionIndicator
import unnamed.ThinDivider
import unnamed.stringResource

@Composable
private fun Header(
    onCloseClick: () -> Unit,
) {
    // A Box is used so the icon and the title share one row: the title is centered across the full
    // width no matter how wide the icon button is.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .testTag("screen_header"),
        contentAlignment = Alignment.TopStart,
    ) {
        IconButton(
            modifier = Modifier
                .align(Alignment.CenterStart),
            onClick = onCloseClick,
        ) {
            Icon(
                imageVector = AppIcons.X,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
            )
        }

        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = stringResource(RateTextKeys.ProfileHeaderLanguage),
            color = Color(0xFF333333),
            style = AppTheme.typography.titleS,
        )
    }
}

/**
 * Row order follows localesList exactly; an empty list shows only the header.
 */
@Composable
fun LanguageScreen(
    localesList: List<Locale>,
    itemClicked: (Locale) -> Unit,
    onBackPressed: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFFFFFFFF))
            .testTag("screen_locale"),
        verticalArrangement = Arrangement.Top,
    ) {
        Header(onCloseClick = onBackPressed)

        // Rows are emitted in a plain loop without keys, so they are placed purely by list
        // position.
        for (locale in localesList) {
            LocaleComponent(locale = locale, onLocaleSelect = itemClicked)
        }
    }
}

@Composable
fun LocaleComponent(
    locale: Locale,
    onLocaleSelect: (Locale) -> Unit,
) {
    // The whole column, divider included, is the click target; the test tag embeds locale.code, so
    // tags stay distinct only while codes are unique.
    Column(
        modifier = Modifier
            .testTag("locale_component_${locale.code}")
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
            ) {
                onLocaleSelect(locale)
            }
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // The divider is drawn above every row, including the first, which separates the first
        // item from the header.
        ThinDivider(color = Color(0xFFF5F5F5))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = getLocaleName(locale),
                color = Color(0xFF4F4F4F),
                maxLines = 1,
                modifier = Modifier.testTag("locale_name"),
                style = AppTheme.typography.paragraphS,
            )

            // Selection is not computed here; the indicator reflects whatever isSelected the
            // caller passed in.
            SelectionIndicator(isSelected = locale.isSelected)
        }
    }
}

// Unknown locale codes get an empty display name.
private fun getLocaleName(locale: Locale): String {
    // A linear scan using exact string equality, so case must match; if several entries share a
    // tag, the first one wins.
    return LocaleEntry.entries
        .find { it.languageTag == locale.code }
        ?.displayedName
        ?: ""
}
