/*
 * Draws a tappable Freedom card cashback badge from a FreedomCashbackBadge. Its gradient strings
 * are turned into colors for the background, with a shimmer on top. The title sits above a row
 * holding a remotely loaded icon and the cashback text.
 */
package kz.zenleria.arbuzkz.freedom.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackBadge
import unnamed.AppTheme
import unnamed.appFontFamily
import unnamed.gradientBackground
import unnamed.shimmerEffect

/**
 * Бейдж кэшбэк для Freedom карт
 *
 * @param cashbackBadge данные для бейджа
 * @param modifier модификатор
 * @param onCashbackClick действие для клика
 *
 */
@Composable
fun FreedomCashbackBadgeComponent(
    cashbackBadge: FreedomCashbackBadge,
    modifier: Modifier = Modifier,
    onCashbackClick: () -> Unit,
) {
    // Each gradient entry goes through android.graphics.Color.parseColor, which throws
    // IllegalArgumentException for a string it cannot read, so one bad entry stops the badge from
    // composing. An empty gradient list gives an empty color list to gradientBackground. The
    // conversion runs again on every recomposition.
    val gradientColors = cashbackBadge.gradient.map { colorString ->
        val color = android.graphics.Color.parseColor(colorString)
        // parseColor returns an ARGB Int, and for six-digit "#RRGGBB" input the alpha is FF. For
        // example, "#006FC2" becomes 0xFF006FC2, a fully opaque color.
        Color(color)
    }

    // Modifier order matters here. Clip comes first so the click area, gradient and shimmer stay
    // inside the rounded shape, and padding comes last so the background also covers the padded
    // area. The Int overload of RoundedCornerShape takes a percentage of the shorter side.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16))
            .clickable(onClick = onCashbackClick)
            .gradientBackground(colors = gradientColors)
            .shimmerEffect(
                backgroundColor = Color.White.copy(alpha = 0.3f),
                rotationAngle = 75f,
                shimmerDuration = 2000,
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Text(
            text = cashbackBadge.title,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily(),
        )

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil loads the icon from cashbackBadge.icon. The fixed 24dp size keeps the row's
            // layout steady while the image loads or if it fails. A null contentDescription marks
            // the icon as decorative for accessibility.
            Image(
                painter = rememberAsyncImagePainter(cashbackBadge.icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit
            )

            // The cashback string is shown exactly as given, with no number formatting.
            Text(
                text = cashbackBadge.cashback,
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily(),
            )
        }
    }
}

/**
 * Renders the badge in AppTheme with sample data and a no-op click handler.
 */
@Preview
@Composable
private fun Preview() {
    AppTheme {
        FreedomCashbackBadgeComponent(
            cashbackBadge = FreedomCashbackBadge(
                title = "Кешбэк до",
                cashback = "22%",
                icon = "https://i.ibb.co.com/mTSgGQy/icon-2.png",
                gradient = listOf(
                    "#006FC2",
                    "#01D48A"
                ),
                gradientRotate = 170f,
                link = "https://loyalty.bankffin.kz/ru"
            ),
            modifier = Modifier,
            onCashbackClick = {}
        )
    }
}
