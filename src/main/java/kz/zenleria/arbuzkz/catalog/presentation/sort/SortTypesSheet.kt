/*
 * Shows a bottom sheet listing sort options and hands the user's pick to SortTypesViewModel. The
 * sheet's Args (mode and optional category type) come from the fragment arguments and are passed
 * to the Koin-built view model. The composable collects the view model's sort list and turns each
 * click into a SortTypeSelected action.
 */
package kz.zenleria.arbuzkz.catalog.presentation.sort

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseComposeSheet
import unnamed.ScreenArgs
import unnamed.getFragmentArgs
import unnamed.ViewModelContract

class SortTypesSheet : BaseComposeSheet(0) {

    companion object {
        /**
         * The chosen SortType is sent back through the router under this key, so a screen
         * listening for the result must use the same string.
         */
        const val RESULT_KEY_SORT_TYPE = "resultKeySortType"
    }

    override val viewmodel: ViewModelContract? = null

    override val args: Args by getFragmentArgs()

    /**
     * The parameters are passed in the order mode, then categoryType, matching the first two
     * SortTypesViewModel constructor parameters; args is read lazily when the view model is first
     * created.
     */
    private val viewModel: SortTypesViewModel by viewModel {
        parametersOf(args.mode, args.categoryType)
    }

    @Parcelize
    data class Args(
        val mode: Mode,
        val categoryType: CategoryType?
    ) : ScreenArgs()

    /**
     * The mode decides which use case loads the options: Search needs nothing extra, while Catalog
     * carries the category id for the lookup.
     */
    sealed interface Mode : Parcelable {
        @Parcelize
        data object Search : Mode

        @Parcelize
        data class Catalog(val categoryId: String) : Mode
    }

    @Composable
    override fun ComposeScreenContent() {
        val sortTypes by viewModel.sortTypes.collectAsState()
        SortTypesScreen(
            sortTypes = sortTypes,
            onSelectClicked = { viewModel.dispatch(SortTypeAction.SortTypeSelected(it)) }
        )
    }
}
