/*
 * Holds the composable lambdas that the orders list reuses: item gaps, skeleton rows for paging
 * loads, a back icon and a loading placeholder for the whole list. They are created once as
 * properties of an object, so the same lambda instances are passed on every recomposition. Each
 * row is followed by a fixed 10 dp gap, so real rows and loading rows keep the same spacing.
 */
package kz.zenleria.arbuzkz.order.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R

object ComposableSingletonsOrdersFragmentKt {
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(10.dp))
    }

    internal val loadingItem: @Composable LazyItemScope.(Int) -> Unit = {
        OrderItemLoading()
        Spacer(modifier = Modifier.height(10.dp))
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icons_system_back),
            contentDescription = null,
            tint = Color(0xFF333333)
        )
    }

    // Placeholder shown while the first page of orders is loading.
    internal val loadingList: @Composable () -> Unit = {
        Column {
            // Four skeleton rows, each with 10 dp above and below, so neighbouring skeletons sit
            // 20 dp apart.
            repeat(4) {
                Spacer(modifier = Modifier.height(10.dp))
                OrderItemLoading()
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}
