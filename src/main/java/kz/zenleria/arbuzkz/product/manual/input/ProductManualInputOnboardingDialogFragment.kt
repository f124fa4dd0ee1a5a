/*
 * Hosts the onboarding sheet as a dialog fragment that cannot be cancelled by tapping outside.
 * When the view is created, it logs a tutorial-viewed event and registers a router result
 * listener. A manual-input tap logs tutorial completion and navigates to the manual-input dialog
 * with this screen's productId and source. The fragment dismisses itself only after the router
 * delivers an "onboarding_finished" result.
 */
package kz.zenleria.arbuzkz.product.manual.input

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.screens.ProductScreens
import org.koin.android.ext.android.inject
import unnamed.BaseComposeFragment
import unnamed.Router
import unnamed.ScreenArgs
import unnamed.getFragmentArgs

class ProductManualInputOnboardingDialogFragment : BaseComposeFragment(0) {

    /**
     * Nothing has no instances, so this property can never be assigned; the fragment has no view
     * model.
     */
    override lateinit var viewmodel: Nothing
    override val args: Args by getFragmentArgs()

    private val router: Router by inject()

    @Composable
    override fun ComposeScreenContent() {
        ProductManualInputOnBoardingBottomSheet(
            onManualInputClicked = {
                ECommerceKit.log(ECommerceEvent.CompleteManualAdderTutorial)
                router.navigate(
                    ProductScreens.ProductManualInputDialogScreen(
                        args = ProductManualInputDialogArgs(
                            productId = args.productId,
                            source = args.source
                        )
                    )
                )
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ECommerceKit.log(ECommerceEvent.ViewManualAdderTutorial)
        // The dialog is null when the fragment is not shown as a dialog, and then this call is
        // skipped.
        dialog?.setCanceledOnTouchOutside(false)

        // The key must match the one the result sender uses; the result value itself is ignored.
        router.setResultListener("onboarding_finished") { _ ->
            lifecycleScope.launch {
                // Dismiss runs 10 ms later in lifecycleScope, so it is cancelled if the lifecycle
                // is destroyed first.
                delay(10)
                dismiss()
            }
        }
    }

    /**
     * collectionName defaults to empty and is not forwarded by this fragment.
     */
    @Parcelize
    data class Args(
        val productId: String,
        val source: ProductSource,
        val collectionName: String = ""
    ) : ScreenArgs()
}
