package kz.zenleria.arbuzkz.checkout.presentation.form

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import kz.zenleria.arbuzkz.checkout.domain.entity.ReplacementOption

import unnamed.indexed

// Content of one replacement option row; clicking it stores the option as the current selection.
internal class ProductReplacementSelectionBottomSheetProductReplacementSelectionContentClosure1x1x1(
    private val sheet: ProductReplacementSelectionBottomSheet,
    private val selectedOption: MutableState<ReplacementOption>
) {
    // A class cannot stand for a composable function type at run time (the compiled lambda takes
    // the composer too), so the caller wraps invoke in a composable lambda.
    /**
     * Rows compare by equality against the shared selection state, so exactly the option equal to
     * it is highlighted; two equal options would both show as selected.
     */
    @Composable
    fun invoke(
        items: LazyItemScope,
        i: Int,
    ) {
        val isSelected =
            selectedOption.value == sheet.options[i]

        val option = sheet.options[i]
        sheet.ReplacementOptionItem(
            modifier = Modifier.indexed(i),
            option = option,
            selected = isSelected,
            onSelect = remember {
                { selectedOption.value = it }
            },
        )
    }
}
