/*
 * Shows a subcategory's products in a bottom sheet that sizes to its content. It reads state from
 * the CategoryProductsViewModel held by the parent fragment and sends events back to it, so this
 * sheet has no view model of its own.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import org.koin.androidx.viewmodel.ext.android.getViewModel

import unnamed.BaseComposeFragment
import unnamed.SizeMode
import unnamed.ScreenArgs
import unnamed.ViewModelContract

/**
 * Bottom-sheet dialog that shows the products of a subcategory.
 */
class SubCategoryBottomSheetDialog : BaseComposeFragment(0) {
    override val args: ScreenArgs? = null
    override val viewmodel: ViewModelContract? = null

    // Shares the view model of the parent fragment
    private val viewModel by lazy {
        // This is resolved lazily on first use because requireParentFragment throws while the
        // dialog has no parent fragment. Reading it earlier, during construction, would crash.
        requireParentFragment().getViewModel<CategoryProductsViewModel>()
    }
    override val heightType = SizeMode.WRAP_CONTENT

    @Composable
    override fun ComposeScreenContent() {
        // collectAsState subscribes to the view model's state flow, so the sheet recomposes
        // whenever the parent screen's state changes.
        val state by viewModel.state.collectAsState()
        // Back clicks close the sheet directly and never reach the view model. All other actions
        // go through dispatch.
        Content(
            state = state,
            onEvent = viewModel::dispatch,
            onBackClick = ::dismiss
        )
    }
}
