/*
 * Shows a dialog with one gift product (image with a gift label, title and actual price) between a
 * title text and a confirm button. The companion factory puts the product into the arguments
 * bundle and keeps the dismiss callback in a field. The product is read lazily from the bundle the
 * first time the content composes. The button runs the callback and then dismisses, while a
 * dismiss from the dialog itself only closes it, without the callback.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import android.os.Build

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.product.entity.Product

import unnamed.ZenleriaPrimaryButton
import unnamed.ZenleriaDialog
import unnamed.AppTheme
import unnamed.ScreenArgs
import unnamed.ViewModelContract
import unnamed.BaseComposeFragment
import unnamed.RateTextKeys
import unnamed.asCurrency
import unnamed.stringResource

class ProductDialog : BaseComposeFragment(0) {

    override val args: ScreenArgs? = null

    override val viewmodel: ViewModelContract? = null

    /**
     * Held only in memory, never in the arguments bundle, so a dialog recreated by the system
     * after process death or a config change falls back to a no-op here.
     */
    private var doOnDismiss: () -> Unit = {}

    @Composable
    private fun ProductContent() {
        // Dismissing from the dialog container calls dismiss alone, so doOnDismiss runs only when
        // the button is tapped.
        ZenleriaDialog(
            onDismiss = ::dismiss,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(RateTextKeys.ProductPromoCodeDialogTitle),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title,
                )
                Spacer(modifier = Modifier.size(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Stacks the gift label over the top of the image, centred and inset 8dp from
                    // its top edge.
                    Box {
                        // If the product or its image is null, the request has null data;
                        // placeholder and error both use the same card drawable, so that drawable
                        // is shown either way.
                        Image(
                            painter = rememberAsyncImagePainter(
                                model = ImageRequest.Builder(context = LocalContext.current)
                                    .data(product?.image)
                                    .placeholder(R.drawable.ic_product_card_placeholder)
                                    .error(R.drawable.ic_product_card_placeholder)
                                    .scale(Scale.FIT)
                                    .build(),
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(90.dp)
                                .clip(
                                    shape = RoundedCornerShape(10),
                                ),
                        )
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(top = 8.dp),
                        ) {
                            LabelView.Gift()
                        }
                    }
                    Spacer(modifier = Modifier.size(12.dp))
                    // The minimum width of 90dp matches the image size, so the text column is
                    // never narrower than the picture beside it.
                    Column(
                        modifier = Modifier.widthIn(min = 90.dp),
                        verticalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // A missing product gives an empty title instead of failing, through
                        // orEmpty.
                        Text(
                            text = product?.title.orEmpty(),
                            style = AppTheme.typography.titleMedium,
                        )
                        // Formatting is applied only to a non-null priceActual; a null price, or a
                        // null product, leaves the text empty.
                        Text(
                            text = product?.priceActual?.asCurrency().orEmpty(),
                            style = AppTheme.typography.body.copy(
                                color = colorResource(R.color.orange_friends),
                            ),
                        )
                    }
                }

                Spacer(modifier = Modifier.size(16.dp))

                // The callback is invoked before dismiss, so the caller's reaction runs while this
                // fragment is still showing.
                ZenleriaPrimaryButton(
                    modifier = Modifier.height(160.dp),
                    text = stringResource(RateTextKeys.QrDiscountDialogHooray),
                    onClick = {
                        doOnDismiss()
                        dismiss()
                    },
                )
            }
        }
    }

    /**
     * The first read happens inside composition. requireArguments throws if the fragment was
     * created without a bundle, as when it is built without instance; a bundle that lacks the key
     * yields null.
     */
    private val product: Product? by lazy {
        requireArguments().run {
            // API 33 and above use the typed overload; older levels use the deprecated untyped
            // getter with a nullable cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(BUNDLE_KEY_PRODUCT, Product::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(BUNDLE_KEY_PRODUCT) as Product?
            }
        }
    }

    @Composable
    override fun ComposeScreenContent() {
        ProductContent()
    }

    companion object {
        private const val BUNDLE_KEY_PRODUCT = "bundleKeyProduct"

        /**
         * Sets both inputs the dialog depends on: the callback goes into the field and the product
         * into the bundle under BUNDLE_KEY_PRODUCT.
         */
        fun instance(product: Product, doOnDismiss: () -> Unit): ProductDialog = ProductDialog().apply {
            this@apply.doOnDismiss = doOnDismiss
            arguments = bundleOf(
                BUNDLE_KEY_PRODUCT to product,
            )
        }
    }
}
