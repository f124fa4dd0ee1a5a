package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.OrderDetailsProductCardViewLoading
import unnamed.BaseMviFragment
import unnamed.Button
import unnamed.ComposeUtils
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.rememberShimmer
import unnamed.shimmer

class OrderDetailsFragment : BaseMviFragment() {

  @Composable
  private fun OrderErrorContent(
    onRetryClick: () -> Unit
  ) {
    // The whole error state is a single full-size button, so a tap anywhere retries the load.
    Button(
      modifier = Modifier.fillMaxSize(),
      text = StringResources.get(RateTextKeys.OrderDetailsLoadError),
      onClick = onRetryClick,
    )
  }

  @Composable
  private fun OrderLoadingContent() {
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp)
        .shimmer(rememberShimmer())
    ) {
      OrderAgainLoadingHeader()

      Spacer(modifier = Modifier.height(8.dp))

      OrderDescriptionLoading()

      Spacer(modifier = Modifier.height(20.dp))

      Shimmer(
        modifier = Modifier
          .size(width = 180.dp, height = 20.dp),
      )

      // Eight placeholder cards are drawn regardless of how many products the order actually has.
      repeat(8) {
        OrderDetailsProductCardViewLoading()
      }
    }
  }
  @Composable
  internal fun ProductListNewVersion(components: List<OrderDetailsProductListComponent>, state: OrderAgainState, onClick: (OrderProduct) -> Unit) {
      Column(
        modifier = Modifier
          .testTag("products_list_content")
          .fillMaxWidth()
          .padding(horizontal = 16.dp)
      ) {
        // Components render in list order, so a section title appears above the products that
        // follow it; the grouping is decided by whoever builds the list.
        components.forEach { component ->
          when (component) {
            is OrderDetailsProductListComponent.Product -> {
              ProductSectionListNew(
                product = component.product,
                state = state,
                onClick = onClick
              )
            }

            is OrderDetailsProductListComponent.SectionTitle -> {
              // The title is padded only on top, separating it from the product cards above.
              Text(
                text = StringResources.get(component.stringTitle),
                modifier = Modifier.padding(top = 20.dp),
                color = Color(0xFF333333),
                style = ComposeUtils.textStyles(0xFFFFFFFF, 0xFFFCFCFC).sectionTitle
              )
            }
          }
        }
      }
  }

  /**
   * Builds sections from the order itself rather than from precomputed components, filtering the
   * product list once per section.
   */
  @Composable
  internal fun ProductListOldVersion(order: Order, state: OrderAgainState, onClick: (Product) -> Unit) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
      // Computed once so the status check is not repeated inside the branches below.
      val isCanceledOrDeclined = isCanceledOrDeclined(order)

      // A canceled or declined order lists all its products in one section
      if (isCanceledOrDeclined) {
        // Here every product is listed under the available-items title, without splitting by
        // availability, replacement or absence.
        ProductSectionList(
          title = StringResources.get(RateTextKeys.OrderDetailsAvailableItemTitle),
          productsList = order.products.orEmpty(),
          onClick = onClick,
          state = state
        )
      } else {
        // A product appears in each section whose predicate it meets, so if predicates overlap it
        // is listed twice; sections with no matching products are not drawn, so an order with no
        // products shows nothing here.
        if (order.products.orEmpty().any { isAvailableInOrder(it.product) }) {
          ProductSectionList(
            title = StringResources.get(RateTextKeys.OrderDetailsAvailableItemTitle),
            productsList = order.products.orEmpty().filter { isAvailableInOrder(it.product) },
            onClick = onClick,
            state = state
          )
        }

        if (order.products.orEmpty().any { isReplacedInOrder(it.product) }) {
          ProductSectionList(
            title = StringResources.get(RateTextKeys.OrderDetailsReplacedItemTitle),
            productsList = order.products.orEmpty().filter { isReplacedInOrder(it.product) },
            onClick = onClick,
            state = state
          )
        }

        if (order.products.orEmpty().any { isMissedInOrder(it.product) }) {
          ProductSectionList(
            title = StringResources.get(RateTextKeys.OrderDetailsMissingItemTitle),
            productsList = order.products.orEmpty().filter { isMissedInOrder(it.product) },
            onClick = onClick,
            state = state
          )
        }
      }
    }
  }
}
