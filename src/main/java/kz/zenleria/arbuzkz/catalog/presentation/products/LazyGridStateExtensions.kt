package kz.zenleria.arbuzkz.catalog.presentation.products

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/**
 * Whether the grid has scrolled past its first item, the sub-catalog chips row: then the header
 * shows its own tabs and a shadow.
 */
fun LazyGridState.isSubCatalogFirstItemOffsetsCompleted(): State<Boolean> =
    derivedStateOf { firstVisibleItemIndex > 0 }
