/*
 * Supplies the content of the order header's dropdown menu, which holds a single cancel-order
 * entry. A click on that entry runs the cancel callback first and then collapses the menu through
 * the shared expanded flag.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * dropdownExpanded is state owned by the caller, and writing false to it is what hides the menu.
 */
internal class OrderDetailsFragmentHeaderMenuClosure1x3(
    private val onCancelOrderClick: () -> Unit,
    private val dropdownExpanded: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            DropdownMenuItem(
                onClick = {
                    onCancelOrderClick()
                    // Close the menu after the cancel action was triggered
                    dropdownExpanded.value = false
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                // The label is a literal string rather than a StringResources lookup.
                Text("Отменить заказ")
            }
        }
    }
}
