/*
 * Renders the download-receipt entry of the order list as a grey separator strip followed by the
 * document download button. The button's loading flag comes from receiptLoading, and its click
 * goes to the view model's receipt download handler.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.StringKey
import unnamed.StringResources

internal class OrderDetailsFragmentOrderDataContentClosure1x1x11(
    private val fragment: OrderDetailsFragment,
    private val receiptLoading: State<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Grey separator strip above the receipt button
        Spacer(
            Modifier
                .height(16.dp)
                .fillMaxWidth()
                .background(Color(0xFFF5F5F5))
        )
        // with(fragment) gives access to the fragment's OrderDetailDocDownloadButton and
        // viewModel, and reading receiptLoading.value here makes the item recompose when loading
        // changes.
        with(fragment) {
            OrderDetailDocDownloadButton(
                StringResources.get(StringKey.OrderDetailsDownloadReceipt),
                receiptLoading.value,
                { viewModel.onDownloadReceiptClick() }
            )
        }
    }
}
