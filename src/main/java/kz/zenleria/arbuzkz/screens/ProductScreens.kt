/*
 * Groups the product and review navigation screens; each is a small class implementing
 * FragmentScreen or DialogScreen by Kotlin delegation to a delegate created in its constructor
 * with a fixed clearContainer flag and the caller's args. The delegate then does all fragment
 * creation and argument packing, so each args type must fit the delegate's ScreenArgs parameter.
 */
package kz.zenleria.arbuzkz.screens

import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputDialogArgs
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputOnboardingDialogFragment
import kz.zenleria.arbuzkz.reviews.presentation.list.ReviewsFragment
import kz.zenleria.arbuzkz.reviews.presentation.startMultiReview.StartReviewMultipleProductsBottomSheet
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewFragment
import unnamed.DialogScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

object ProductScreens {
    /**
     * Only the two full-screen entries here, details and reviews, pass true for clearContainer;
     * every other screen passes false.
     */
    class ProductDetailsScreen(args: ProductDetailsFragment.Args) :
        FragmentScreen by ProductDetailsFragmentScreenDelegate(true, args)
    class ProductReviewsScreen(args: ReviewsFragment.Args) :
        FragmentScreen by ReviewsFragmentScreenDelegate(true, args)

    /**
     * Reuses ProductDetailsFragment.Args, though the delegate opens ProductDetailsFlowFragment.
     */
    class ProductDetailsFlowScreen(args: ProductDetailsFragment.Args) :
        DialogScreen by ProductDetailsFlowDialogDelegate(false, args)
    class ProductReviewsFlowBottomSheetScreen(
        args: WriteReviewFragment.Args
    ) : DialogScreen by WriteReviewFlowBottomSheetDelegate(false, args)

    class StartReviewMultipleProductsScreen(
        args: StartReviewMultipleProductsBottomSheet.Args,
    ) : DialogScreen by StartReviewMultipleProductsDialogDelegate(false, args)

    class WriteReviewScreen(args: WriteReviewFragment.Args) :
        FragmentScreen by WriteReviewFragmentScreenDelegate(false, args)

    /**
     * Takes no args; its delegate receives only the clearContainer flag.
     */
    class WriteReviewSuccessScreen : FragmentScreen by ProductScreensWriteReviewSuccessScreenSpecialInlinedFragmentScreenDefaultClosure(false)

    class ProductManualInputDialogScreen(
        args: ProductManualInputDialogArgs,
    ) : DialogScreen by ProductManualInputDialogDelegate(false, args)

    class ProductManualInputOnboardingDialogScreen(
        args: ProductManualInputOnboardingDialogFragment.Args,
    ) : DialogScreen by ProductManualInputOnboardingDialogDelegate(false, args)
}
