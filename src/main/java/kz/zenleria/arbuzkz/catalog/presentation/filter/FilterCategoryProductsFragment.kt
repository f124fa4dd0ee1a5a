/*
 * Shows a Compose filter screen for one product category and passes user actions back to a view
 * model. The view model is built through Koin with the screen's Args, which are read from the
 * fragment's arguments. Four of the view model's state flows are collected and passed to
 * FilterScreen, and the screen's actions go to viewModel.dispatch. Once the view exists, a router
 * result listener turns incoming check-filter results into selection actions.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.presentation.filter.component.FilterScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseComposeFragment
import androidx.core.os.BundleCompat
import com.github.terrakok.cicerone.ResultListener
import unnamed.Router
import unnamed.ScreenArgs
import unnamed.ViewModelContract

class FilterCategoryProductsFragment : BaseComposeFragment(0) {

    companion object {
        const val RESULT_KEY_FILTER_CATEGORY = "resultKeyFilter"
    }

    private val router: Router by inject()

    /**
     * The key is this fragment's runtime class name, so whoever opens the screen must store Args
     * under that key. On API 33 and up the typed BundleCompat lookup is used. A missing or
     * mistyped value throws on first access.
     */
    override val args: Args by lazy {
        val bundle = requireArguments()
        val name = javaClass.name
        val parcelable: Parcelable? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BundleCompat.getParcelable(
                bundle,
                name,
                Parcelable::class.java
            ) else bundle.getParcelable<Parcelable>(name)
        parcelable as? Args
            ?: throw IllegalStateException("$this has null arguments")
    }

    /**
     * Args are resolved lazily, so the first use of viewModel is what triggers reading the
     * arguments.
     */
    private val viewModel: FilterCategoryProductsViewModel by viewModel {
        parametersOf(args)
    }

    /**
     * The base class's contract slot stays null, and state comes from viewModel above instead.
     */
    override val viewmodel: ViewModelContract? = null

    @Composable
    override fun ComposeScreenContent() {
        // Each collected value recomposes FilterScreen when its flow emits.
        val isReset = viewModel.isReset.collectAsState()
        val filters = viewModel.filters.collectAsState()
        val isLoading = viewModel.isLoading.collectAsState()
        val productCount = viewModel.productCount.collectAsState()

        FilterScreen(
            isReset = isReset.value,
            filters = filters.value,
            isLoading = isLoading.value,
            productCount = productCount.value,
            dispatchAction = viewModel::dispatch
        )
    }

    @Parcelize
    data class Args(
        val categoryId: String,
        val categoryLevel: String,
        val categoryName: String,
        val categoryType: CategoryType
    ) : ScreenArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * The key must match the one the result sender uses. Results that are not
         * Filter.CheckFilter are dropped silently.
         */
        router.setResultListener("checkFilterResult", object : ResultListener {
            override fun onResult(it: Any) {
                if (it is Filter.CheckFilter) {
                    viewModel.dispatch(FilterAction.SelectCheckFilterValues(it))
                }
            }
        })
    }

}
