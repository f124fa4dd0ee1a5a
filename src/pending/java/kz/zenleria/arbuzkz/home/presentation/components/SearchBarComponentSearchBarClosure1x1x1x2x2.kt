/*
 * Renders the home search bar's cashback badge as content for an animated-visibility block. The
 * constructor captures the pin state, a badge that may be null and an action callback. Each
 * invocation may log a view, then draws an 8 dp gap followed by the badge. A badge click logs the
 * click with the main-page source before it sends the action that opens the cashback info dialog.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.freedom.FreedomAnalyticsLogger
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackBadge
import kz.zenleria.arbuzkz.freedom.presentation.components.FreedomCashbackBadgeComponent
import kz.zenleria.arbuzkz.home.presentation.HomeAction

/**
 * The instance itself is the composable lambda, so it can be passed wherever content taking an
 * AnimatedVisibilityScope is expected.
 */
internal class SearchBarComponentSearchBarClosure1x1x1x2x2(
    private val isSearchBarPinned: Boolean,
    private val freedomCashbackBadge: FreedomCashbackBadge?,
    private val onCashbackBadgeClick: (HomeAction) -> Unit,
) : (@Composable (AnimatedVisibilityScope) -> Unit) {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // View logging runs on every invocation while pinned, so recomposition can log the same
        // view more than once.
        if (isSearchBarPinned) {
            // When the bar is not pinned, this call is skipped but the badge is still drawn.
            logSearchBarView(freedomCashbackBadge)
        }
        Row {
            // This fixed gap sits before the badge inside the row.
            Spacer(Modifier.width(8.dp))
            // The badge is passed even when null; both the view and click logging receive that
            // same value.
            FreedomCashbackBadgeComponent(
                cashbackBadge = freedomCashbackBadge,
                modifier = Modifier,
                onCashbackBadgeClick = {
                    FreedomAnalyticsLogger.logClickSearchBar(
                        freedomCashbackBadge,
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
