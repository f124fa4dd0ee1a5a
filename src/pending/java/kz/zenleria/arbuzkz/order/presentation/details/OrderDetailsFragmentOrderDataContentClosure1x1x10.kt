/*
 * Renders the download-invoice button as one lazy list item. Its loading state comes from
 * invoiceLoading, and its clicks go to the view model's invoice download handler.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import unnamed.StringKey
import unnamed.StringResources

internal class OrderDetailsFragmentOrderDataContentClosure1x1x10(
    private val fragment: OrderDetailsFragment,
    private val invoiceLoading: State<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        with(fragment) {
            // invoiceLoading.value is read during composition, so a change to it recomposes this
            // item.
            OrderDetailDocDownloadButton(
                StringResources.get(StringKey.OrderDetailsDownloadInvoice),
                invoiceLoading.value,
                { viewModel.onDownloadInvoiceClick() }
            )
        }
    }
}
