/*
 * Renders one product card each time it is invoked with a composer: a clickable image with a
 * favourites overlay, a description block and, for available products only, a quantity stepper.
 * The layout is an outer node whose width comes from the card type, with an inner node inside it.
 * Each invocation reads the product once through the product lambda and uses that one snapshot for
 * all derived data and for every callback it wires up. Three remembered states, for the stepper,
 * the description and the image, are rebuilt only when the fields they are keyed on change.
 * Companion helpers attach the "product_card" and "stepper" tags and adapt callbacks to what the
 * child views expect.
 */
package kz.zenleria.arbuzkz.product.view

import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView
import kz.zenleria.arbuzkz.product.entity.Product

import unnamed.A02
import unnamed.Gh
import unnamed.Gx
import unnamed.HR
import unnamed.IL
import androidx.compose.runtime.MutableState
import unnamed.ComposerEmpty
import androidx.compose.runtime.Composer
import unnamed.Tf
import unnamed.WJ0
import unnamed.YR1
import unnamed.ax0
import unnamed.ca1
import unnamed.ht1
import unnamed.nJ
import unnamed.o02
import unnamed.ok0
import unnamed.ModifierCompanion
import unnamed.wd1
import unnamed.y02
import unnamed.yi2

/**
 * Product is passed as a function, not a value, so each invocation reads whatever product the
 * lambda returns at that moment rather than one fixed at construction. onToggleFavorites is an
 * untyped Function3 and is always called with the product, the new favourite flag and
 * FavoritesInputType.Heart.
 */
internal class RegularProductCardViewProductCardClosure(
    private val modifier: wd1,
    private val type: CardType,
    private val product: () -> Product,
    private val isFavoritesButtonEnabled: Boolean,
    private val onClick: (product: Product) -> Unit,
    private val onToggleFavorites: Function3,
    private val onManualInputClick: (product: Product) -> Unit,
    private val onPlusClickedMoreThan2Times: (product: Product) -> Unit,
    private val onValueChanged: (product: Product, value: Double) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The card is emitted when the mask test on changed is not 2 or when z() returns false;
        // otherwise the else branch only calls M().
        if ((changed and 0xb) != 2 || !(composer as Composer).z()) {
            // Width comes from type.getWidth, and the semantics lambda tags this node with
            // "product_card".
            val cardModifier = o02.a(androidx.compose.foundation.layout.c.q(modifier, type.getWidth(composer, 0)), false) { productCardSemantics() }

            // Outer column node: measure policy, locals, key hash and modifier
            val columnPolicy = nJ.a(Gh.c, ok0.s, composer, 0)
            val composerImpl = composer as Composer
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.n()
            val materializedModifier = ax0.S(composer, cardModifier)
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.m(IL.b)
            } else {
                composerImpl.f0()
            }
            yi2.h(composer, columnPolicy, IL.g)
            yi2.h(composer, localMap, IL.f)
            val setCompositeKeyHash = IL.i
            // HR.y runs when O is set or when I() differs from the captured key hash, so an
            // unchanged hash skips the update.
            if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                HR.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            yi2.h(composer, materializedModifier, IL.d)

            // Read once: every later field and every callback below uses this snapshot, so a click
            // reports the product as it was during this composition.
            val productValue = product()

            val basketState = productValue.basketState
            val isAvailable = productValue.isAvailable
            composerImpl.S(140063937)
            // Kotlin's `or` does not short-circuit, so every key check runs even after one reports
            // a change. The stepper state is rebuilt from toStepperViewState only when a key check
            // reports a change or I() returns ComposerEmpty.a.
            val stepperInvalid = composerImpl.g(basketState) or composerImpl.h(isAvailable)
            var stepperRemembered = composerImpl.I()
            val emptyMarker = ComposerEmpty.a
            val equalityPolicy = WJ0.k
            if (stepperInvalid || stepperRemembered === emptyMarker) {
                stepperRemembered = Tf.V(productValue.toStepperViewState(), equalityPolicy)
                composerImpl.c0(stepperRemembered)
            }
            @Suppress("UNCHECKED_CAST")
            val stepperState = stepperRemembered as MutableState<StepperView.State>
            composerImpl.r(false)

            val title = productValue.title
            val measure = productValue.measure
            val displayPrice = productValue.displayPrice
            val descriptionBasketState = productValue.basketState
            val quantityMinStep = productValue.quantityMinStep
            composerImpl.S(140070464)
            // The description is keyed on title, measure, displayPrice, basketState and
            // quantityMinStep, using the same rebuild rule as the stepper.
            val descriptionInvalid = composerImpl.g(title) or composerImpl.g(measure) or composerImpl.c(displayPrice) or composerImpl.g(descriptionBasketState) or composerImpl.c(quantityMinStep)
            var descriptionRemembered = composerImpl.I()
            if (descriptionInvalid || descriptionRemembered === emptyMarker) {
                // Quantity is the InBasket quantity, or 0.0 for any other basket state. For
                // example, InBasket with quantity 1.5 gives 1.5, and a product not in the basket
                // gives 0.0.
                descriptionRemembered = Tf.V(ProductDescriptionData(productValue.title, productValue.measure, productValue.displayPrice, productValue.quantityMinStep, (productValue.basketState as? BasketState.InBasket)?.quantity ?: 0.0, productValue.isWeighted, productValue.isWeightedChangedToCounted), equalityPolicy)
                composerImpl.c0(descriptionRemembered)
            }
            @Suppress("UNCHECKED_CAST")
            val descriptionState = descriptionRemembered as MutableState<ProductDescriptionData>
            composerImpl.r(false)

            val image = productValue.image
            val isInFavorites = productValue.isInFavorites
            val imageIsAvailable = productValue.isAvailable
            val favoriteState = productValue.favoriteState
            composerImpl.S(140099802)
            val imageInvalid = composerImpl.g(image) or composerImpl.h(isInFavorites) or composerImpl.h(imageIsAvailable) or composerImpl.g(favoriteState)
            var imageRemembered = composerImpl.I()
            if (imageInvalid || imageRemembered === emptyMarker) {
                // Only RemoteLabel entries from labels reach the overlay, and other label kinds
                // are dropped. isFavoritesButtonEnabled and type come from the constructor, not
                // from the product.
                imageRemembered = Tf.V(ProductImageData(productValue.image, productValue.isAvailable, ProductImageData.OverlayData(isInFavorites = productValue.isInFavorites, isWeighted = productValue.isWeighted, favoriteState = productValue.favoriteState, labels = productValue.labels.filterIsInstance<Product.Label.RemoteLabel>(), isFavoritesButtonEnabled = this.isFavoritesButtonEnabled, type = this.type)), equalityPolicy)
                composerImpl.c0(imageRemembered)
            }
            @Suppress("UNCHECKED_CAST")
            val imageState = imageRemembered as MutableState<ProductImageData>
            composerImpl.r(false)

            val modifierCompanion = ModifierCompanion.a
            // The clickable modifier also becomes the base of the inner node below, so the
            // description and stepper area shares this click handler, which reports the snapshot
            // product.
            val clickableModifier = androidx.compose.foundation.a.c(modifierCompanion, ca1.A(composer)) { onClick(productValue) }
            // The overlay's favourite callback supplies only the new flag; toggleFavorite adds the
            // product and the Heart input type.
            ProductCardImage(clickableModifier, imageState.value, { isFavorite: Boolean -> toggleFavorite(onToggleFavorites, productValue, isFavorite) }, composer, 64, 0)

            // Only FullScreen cards get non-zero padding; every other CardType gets all zeros.
            val padding = if ((this.type == CardType.FullScreen)) {
                ht1(8f, 0f, 8f, 8f)
            } else {
                ht1(0f, 0f, 0f, 0f)
            }
            val paddedModifier = androidx.compose.foundation.layout.a.i(clickableModifier, padding)

            // Inner column node holding the description and the stepper
            val innerColumnPolicy = nJ.a(Gh.c, ok0.s, composer, 0)
            val innerCompositeKeyHash = composerImpl.P
            val innerLocalMap = composerImpl.n()
            val innerMaterializedModifier = ax0.S(composer, paddedModifier)
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.m(IL.b)
            } else {
                composerImpl.f0()
            }
            yi2.h(composer, innerColumnPolicy, IL.g)
            yi2.h(composer, innerLocalMap, IL.f)
            val innerSetCompositeKeyHash = IL.i
            if (composerImpl.O || composerImpl.I() != innerCompositeKeyHash) {
                HR.y(innerCompositeKeyHash, composerImpl, innerCompositeKeyHash, innerSetCompositeKeyHash)
            }
            yi2.h(composer, innerMaterializedModifier, IL.d)

            Gx.d(composer, androidx.compose.foundation.layout.c.m(modifierCompanion, ProductCard.imageSpace))

            ProductDescription(modifierCompanion, descriptionState.value, productValue.isAvailable, composer, 6, 0)

            composerImpl.S(1130616317)

            // Unavailable products show only the image and the description: there is no
            // descriptionSpace gap, no stepper and none of the quantity callbacks.
            if (productValue.isAvailable) {
                Gx.d(composer, androidx.compose.foundation.layout.c.m(modifierCompanion, ProductCard.descriptionSpace))

                // The stepper gets the remembered state and the snapshot product. Its value
                // callback binds that product before calling onValueChanged, and
                // onManualInputClick and onPlusClickedMoreThan2Times are passed through unchanged.
                StepperView(o02.a(modifierCompanion, false) { stepperSemantics() }, stepperState.value, productValue, false, false, { value: Double -> notifyValueChanged(onValueChanged, productValue, value) }, onManualInputClick, onPlusClickedMoreThan2Times, composer, 512, 24)
            }
            // Closes the replace group and both column nodes
            YR1.v(composerImpl, false, true, true)
        } else {
            (composer as Composer).M()
        }
    }

    companion object {
        /**
         * Tags the outer card node with the string "product_card".
         */
        private fun A02.productCardSemantics() {
            y02.f(this, "product_card")
        }

        /**
         * Adapts the one-argument favourite callback to the three-argument onToggleFavorites,
         * always passing FavoritesInputType.Heart as the input type.
         */
        private fun toggleFavorite(onToggleFavorites: Function3, productValue: Product, isFavorite: Boolean) {
            onToggleFavorites.invoke(productValue, isFavorite, FavoritesInputType.Heart)
        }

        /**
         * Binds the snapshot product to onValueChanged, so the stepper only has to supply the new
         * numeric value.
         */
        private fun notifyValueChanged(onValueChanged: (product: Product, value: Double) -> Unit, productValue: Product, value: Double) {
            onValueChanged(productValue, value)
        }

        /**
         * Tags the stepper node with the string "stepper".
         */
        private fun A02.stepperSemantics() {
            y02.f(this, "stepper")
        }
    }
}
