package kz.zenleria.arbuzkz.common.presentation.view

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A row of [pageCount] dots; the dot of [currentPage] is [activeColor] and widens to [activeWidth]
 * over [animationMillis] ms, the others are [dotSize] dots in [inactiveColor], [spacing] apart.
 */
@Composable
fun HorizontalPageIndicator(
    pageCount: Int,
    currentPage: () -> Int,
    activeColor: Color,
    inactiveColor: Color,
    dotSize: Dp,
    activeWidth: Dp,
    spacing: Dp,
    animationMillis: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val selected = currentPage()
        repeat(pageCount) { index ->
            val isSelected = index == selected
            val width by animateDpAsState(
                targetValue = if (isSelected) activeWidth else dotSize,
                animationSpec = tween(animationMillis),
                label = "pageIndicatorWidth",
            )
            Box(
                modifier = Modifier
                    .height(dotSize)
                    .width(width)
                    .background(if (isSelected) activeColor else inactiveColor, CircleShape)
            )
        }
    }
}
