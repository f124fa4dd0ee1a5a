package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import unnamed.BaseMviFragment
import unnamed.Button
import unnamed.ButtonEnabledState
import unnamed.ButtonEnabledStyle
import unnamed.ButtonLoadingStyle

@OptIn(ExperimentalLayoutApi::class)
class OrderDetailsFragment : BaseMviFragment() {

    // Placeholder shown while the order description is loading
    @Composable
    private fun OrderDescriptionLoading() {
        // Padding is 14dp horizontally and 18dp vertically inside the rounded 10dp card.
        Column(
            modifier = Modifier
                .background(Color(0xFFFCFCFC), RoundedCornerShape(10.dp))
                .fillMaxWidth()
                .padding(14.dp, 18.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Two 14dp-high bars, 150dp and 160dp wide with 3dp gaps, stand in for two lines of
            // text.
            Shimmer(modifier = Modifier.size(150.dp, 14.dp))
            Spacer(modifier = Modifier.height(3.dp))
            Shimmer(modifier = Modifier.size(160.dp, 14.dp))
            Spacer(modifier = Modifier.height(3.dp))

            Divider(color = Color(0xFFF5F5F5))

            Spacer(modifier = Modifier.height(16.dp))

            // FlowRow wraps its children onto new lines when they don't fit, keeping 50dp between
            // neighbours in a row.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(50.dp)
            ) {
                // Width comes before padding, so the shimmer fills 50dp overall with a 42dp
                // visible bar inside 4dp of inset.
                Shimmer(
                    modifier = Modifier
                        .width(50.dp)
                        .padding(4.dp)
                )
            }
        }
    }

    /**
     * Download button for an order document; the caller supplies the title, the loading flag and
     * the click action.
     */
    @Composable
    private fun OrderDetailDocDownloadButton(
        title: String, isLoading: Boolean, onClick: () -> Unit
    ) {
        // The box spans the full width with a grey background so the button can be centred in it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF5F5F5))
        ) {
            // The button keeps at least 214dp of width and sits centred in the full-width band;
            // while isLoading is true it switches to the loading style.
            Button(
                modifier = Modifier
                    .widthIn(min = 214.dp)
                    .align(Alignment.Center),
                enableStates = ButtonEnabledState(false),
                postfixIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_down),
                        contentDescription = null
                    )
                },
                style = if (isLoading) ButtonLoadingStyle else ButtonEnabledStyle,
                text = title,
                onClick = onClick
            )
        }
    }
}
