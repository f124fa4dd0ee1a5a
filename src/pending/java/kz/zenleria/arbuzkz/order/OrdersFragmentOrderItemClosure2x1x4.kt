/*
 * Composable content for an animated block in an order item, about completing payment. It reads
 * two MutableState holders inside composition, so a change to either one recomposes the block.
 * isCancelOrderEnabled picks between two layouts. When it is true, the block shows the countdown
 * text from countDownTimerTextDelegate and a button that calls onOrderClicked(true). When it is
 * false, it shows a static title and a grey description. AnimatedContent animates the swap
 * whenever the flag flips.
 */
package kz.zenleria.arbuzkz.order

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.OutlinedActionButton
import unnamed.StringKey
import unnamed.appTypography
import unnamed.localizedString

internal class OrdersFragmentOrderItemClosure2x1x4(
    private val isCancelOrderEnabledDelegate: MutableState<Boolean>,
    private val onOrderClicked: (Boolean) -> Unit,
    private val countDownTimerTextDelegate: MutableState<AnnotatedString>,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The by delegate reads value during composition, so the read is tracked and a new value
        // triggers recomposition of this block.
        val isCancelOrderEnabled by this@OrdersFragmentOrderItemClosure2x1x4.isCancelOrderEnabledDelegate
        val countDownTimerText by this@OrdersFragmentOrderItemClosure2x1x4.countDownTimerTextDelegate
        // Kept in a local so it can serve as the remember key and be captured by the click lambda
        // below.
        val onOrderClicked = this@OrdersFragmentOrderItemClosure2x1x4.onOrderClicked

        Column {
            // Gives 16 dp of space between the content above and the grey panel.
            Spacer(
                modifier = Modifier.height(height = 16.dp)
            )

            // The panel fills the width, with a light grey background and corners rounded at 10
            // percent of its size. Padding comes after background in the chain, so the 16 dp lies
            // inside the coloured area; swapping the two would leave the padding outside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color(0xFFF5F5F5),
                        shape = RoundedCornerShape(10)
                    )
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // When the flag changes, the old content animates out and the new content animates
                // in. The empty label only names the animation for tooling.
                AnimatedContent(
                    targetState = isCancelOrderEnabled,
                    label = "",
                ) { targetState ->
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // Branches on the lambda's targetState, not on the outer
                        // isCancelOrderEnabled. This way the outgoing content keeps showing its
                        // own layout while the transition runs.
                        when (targetState) {
                            true -> {
                                Text(
                                    text = countDownTimerText,
                                    textAlign = TextAlign.Center,
                                )

                                Spacer(
                                    modifier = Modifier.height(height = 8.dp)
                                )

                                // Wrapping the handler in remember, keyed on onOrderClicked, keeps
                                // the same onClick instance across recompositions until the
                                // callback changes.
                                OutlinedActionButton(
                                    modifier = Modifier.padding(vertical = 6.dp),
                                    title = localizedString(StringKey.HistoryOrderCompletePayment),
                                    onClick = remember(onOrderClicked) {
                                        { onOrderClicked(true) }
                                    },
                                )
                            }

                            else -> {
                                // This branch has no countdown or button, only fixed localized
                                // text in the caption style.
                                Text(
                                    text = localizedString(StringKey.OrderCompletePaymentTitle),
                                    textAlign = TextAlign.Center,
                                    style = appTypography().caption
                                )

                                Spacer(
                                    modifier = Modifier.height(height = 4.dp)
                                )

                                // The description sits under the title in grey, with a 4 dp gap
                                // between them.
                                Text(
                                    text = localizedString(StringKey.OrderCompletePaymentDescription),
                                    color = Color(0xFF828282),
                                    textAlign = TextAlign.Center,
                                    style = appTypography().caption
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
