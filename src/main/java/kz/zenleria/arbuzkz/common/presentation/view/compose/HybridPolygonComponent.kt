/*
 * Renders a row of selectable store tabs for a hybrid polygon, with one equally weighted tab per
 * store in the order the stores list gives them. HybridPolygonComponent derives each tab's loading
 * and enabled flags from a single loadingStoreId and forwards taps as the tapped PolygonStore.
 * PolygonTab picks animated border, background and text colors from the store's isActive and
 * available flags. It then shows either a spinner or the store name plus a detail block. The
 * detail block depends on whether the store is a nearby polygon or an express one.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore
import unnamed.PolygonTabBackgroundColors
import unnamed.PolygonTabBorderColors
import unnamed.PolygonTabTextColors
import unnamed.StringKey
import unnamed.appTypography
import unnamed.localizedString

/**
 * A non-blank loadingStoreId does two things: the tab whose storeId equals it shows a spinner, and
 * every tab in the row stops reacting to taps.
 */
@Composable
fun HybridPolygonComponent(
    hybridPolygon: HybridPolygon,
    loadingStoreId: String?,
    onPolygonClicked: (PolygonStore) -> Unit,
    modifier: Modifier = Modifier,
    isFreeDelivery: Boolean = false,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(2.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (store in hybridPolygon.stores) {
            // weight(1f) splits the row width evenly, so three stores each get a third minus the
            // 8dp gaps. fillMaxHeight lets a spinner tab keep the row's height.
            PolygonTab(
                store = store,
                isLoading = loadingStoreId == store.storeId,
                // Tabs stay clickable only while no store is being loaded
                isEnabled = loadingStoreId == null || loadingStoreId.isBlank(),
                onTabClicked = { onPolygonClicked(store) },
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                isFreeDelivery = isFreeDelivery,
            )
        }
    }
}

/**
 * The default color sets are remembered, so recompositions reuse the same instances unless a
 * caller passes its own.
 */
@Composable
fun PolygonTab(
    store: PolygonStore,
    isLoading: Boolean,
    isEnabled: Boolean,
    onTabClicked: () -> Unit,
    modifier: Modifier = Modifier,
    isFreeDelivery: Boolean = false,
    cornerRadius: Dp = 12.dp,
    borderColors: PolygonTabBorderColors = remember {
        PolygonTabBorderColors(Color(0xFF53C95A), Color(0xFFF5F5F5))
    },
    backgroundColors: PolygonTabBackgroundColors = remember {
        PolygonTabBackgroundColors(Color(0xFFEEFAEF), Color(0xFFFFFFFF))
    },
    textColors: PolygonTabTextColors = remember {
        PolygonTabTextColors(Color(0xFF53C95A), Color(0xFF333333), Color(0xFF828282))
    },
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Toggling isActive animates between the two colors rather than switching at once.
    val borderColor by animateColorAsState(
        targetValue = if (store.isActive) borderColors.active else borderColors.inactive,
    )
    val backgroundColor by animateColorAsState(
        targetValue = if (store.isActive) backgroundColors.active else backgroundColors.inactive,
    )
    // isActive is checked first, so an active store always gets the active text color even when it
    // is unavailable; the unavailable color applies only to inactive stores.
    val textColor by animateColorAsState(
        targetValue = if (store.isActive) {
            textColors.active
        } else if (!store.available) {
            textColors.unavailable
        } else {
            textColors.inactive
        },
    )
    // Clipping comes before border and clickable, so the ripple stays inside the rounded shape.
    Column(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(cornerRadius))
            .clip(RoundedCornerShape(cornerRadius))
            .border(2.dp, SolidColor(borderColor), RoundedCornerShape(cornerRadius))
            .clickable(
                interactionSource = interactionSource,
                indication = if (isEnabled) ripple() else null,
                onClick = {
                    if (isEnabled) {
                        // The clickable modifier stays attached while disabled, so taps are still
                        // consumed; they just reach neither the callback nor a ripple.
                        onTabClicked()
                    }
                },
            )
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
    ) {
        // While loading, the name and detail text are replaced entirely, and the Box fills the tab
        // so the spinner sits centered.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(24.dp),
                    color = Color(0xFF53C95A),
                    strokeWidth = 2.dp,
                )
            }
        } else {
            Text(
                text = store.name,
                color = textColor,
                style = appTypography().title,
            )
            Spacer(modifier = Modifier.size(4.dp))
            // Nearby stores show time and delivery price, while express stores vary their text by
            // availability.
            if (store.isNearbyPolygon) {
                NearbyPolygonTabText(store, isFreeDelivery)
            } else {
                ExpressPolygonTabText(store)
            }
        }
    }
}

@Composable
private fun NearbyPolygonTabText(store: PolygonStore, isFreeDelivery: Boolean) {
    Text(
        text = store.time,
        color = Color(0xFF193C1B),
        style = appTypography().caption,
    )
    // The store price appears only when delivery is not free and the tab is active. For example,
    // with isFreeDelivery false, an inactive tab still reads the localized Free label.
    val price = if (!isFreeDelivery && store.isActive) store.price else localizedString(StringKey.Free)
    Text(
        text = price,
        color = Color(0xFF828282),
        style = appTypography().caption,
    )
}

@Composable
private fun ExpressPolygonTabText(store: PolygonStore) {
    if (store.available) {
        Text(
            text = store.time,
            color = Color(0xFF193C1B),
            style = appTypography().caption,
        )
        // basePrice is preferred when present, and price is the fallback.
        Text(
            text = store.basePrice ?: store.price,
            color = Color(0xFF828282),
            style = appTypography().caption,
        )
    } else {
        // isAwaiting is nullable, and null is treated like false, leading to the opens-in message.
        if (store.isAwaiting == true) {
            Text(
                text = localizedString(StringKey.HybridPolygonTemporarilyUnavailable),
                color = Color(0xFF828282),
                style = appTypography().caption,
            )
        } else {
            // A null startAt still produces the opens-in message, just without a time argument
            // from the store.
            Text(
                text = localizedString(StringKey.HybridPolygonOpensIn, store.startAt ?: ""),
                color = Color(0xFF828282),
                style = appTypography().caption,
            )
        }
    }
}
