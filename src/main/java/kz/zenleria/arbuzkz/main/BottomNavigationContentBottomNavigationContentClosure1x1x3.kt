/*
 * Draws one tab's title as a single line of 10 sp centered text, inside a BoxWithConstraints whose
 * maxWidth sets the label width.
 */
package kz.zenleria.arbuzkz.main

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class BottomNavigationContentBottomNavigationContentClosure1x1x3(
    private val item: TabBarItems,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // BoxWithConstraints exposes maxWidth, the widest the incoming constraints allow, so the
        // width below follows the space given to the label.
        BoxWithConstraints {
            // The requested width is maxWidth plus 24 dp, so a 64 dp slot asks for 88 dp; with
            // softWrap off and maxLines 1 the title never wraps.
            Text(
                modifier = Modifier.width(maxWidth + 24.dp),
                text = stringResource(id = item.title),
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}
