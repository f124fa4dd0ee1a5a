/*
 * Shows a Compose screen listing products to rate and forwards its UI events, plus dismissal, as
 * actions to a Koin-provided view model. The arguments are read lazily from the fragment bundle
 * and shared by the content and the view model.
 */
package kz.zenleria.arbuzkz.reviews.presentation.startMultiReview

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.compose.runtime.Composable

import kotlinx.coroutines.launch

import kotlinx.collections.immutable.toImmutableList
import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import unnamed.BaseComposeFragment
import unnamed.ScreenArgs

class StartReviewMultipleProductsBottomSheet : BaseComposeFragment(0) {

    @Composable
    override fun ComposeScreenContent() {
        // The content gets the items as an immutable list and sendAction as its callback.
        StartReviewMultipleProductsContent(
            args.itemsToRate.toImmutableList(),
            ::sendAction,
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The close action is queued before the superclass handles the dismiss.
        sendAction(StartReviewMultipleProductsAction.onCloseDialog())
        super.onDismiss(dialog)
    }

    /** Actions go to the view model's action flow, which it collects once initialized. */
    private fun sendAction(action: StartReviewMultipleProductsAction) {
        // emit is a suspend call, so it runs in a coroutine on pageScope.
        pageScope.launch { viewmodel.actions.emit(action) }
    }

    /**
     * Koin receives the same Args, so the view model sees the items the UI shows.
     */
    override val viewmodel: ReviewMultipleProductsDialogViewModel by viewModel { parametersOf(args) }

    // The arguments are stored in the bundle under the fragment's class name.
    override val args: Args by lazy {
        val argsBundle = requireArguments()
        val name = this::class.java.name
        // API 33 and later use the typed overload and earlier versions the deprecated untyped one.
        // A missing or wrongly typed value throws IllegalStateException.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            argsBundle.getParcelable(name, Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            argsBundle.getParcelable<Parcelable>(name)
        }
        (parcelable as? Args
            ?: throw IllegalStateException("$this has null arguments"))
    }

    /**
     * Parcelize generates the Parcelable code that lets Args be stored in the bundle.
     */
    @Parcelize
    data class Args(val itemsToRate: List<ProductForMultiReview>) : ScreenArgs()
}
