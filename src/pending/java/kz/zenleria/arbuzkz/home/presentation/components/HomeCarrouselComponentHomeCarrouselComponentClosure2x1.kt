/*
 * Draws one page of a horizontal carousel pager: it takes the item at the page index, sizes a
 * rounded card from the enclosing box's constraints and shows the item's image inside it. The
 * untyped invoke forwards the generic four-argument lambda call to the typed one. The pixel width
 * and height from the constraints set the banner height and the size of the image request. A
 * remembered click handler, kept in a replace group, passes the item's action and banner id to
 * onClick and then logs the banner.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import android.content.Context
import kz.zenleria.arbuzkz.home.domain.component.Component
import unnamed.AndroidLocals
import unnamed.AppStartupHelper
import unnamed.ArrayHelpers
import unnamed.BitmapScale
import unnamed.BundleBuilder
import unnamed.ColorPalette
import unnamed.ColorPalette2
import androidx.compose.runtime.Composer
import unnamed.ComposerEmpty
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import unnamed.ConstraintsScopeImpl
import unnamed.CornerTransformation
import unnamed.DensityLocals
import unnamed.DimenTokens
import unnamed.Dimensions
import unnamed.HorizontalPagerScope
import unnamed.ImageUrlBuilder
import unnamed.ImageUrls
import unnamed.ModifierCompanion
import unnamed.PixelDensity
import unnamed.RippleFactory
import unnamed.UiUtils

// Renders one pager page of the carousel: a rounded banner image that, on tap,
// passes the item's action to onClick and logs the banner.
// Lambda signature: (PagerScope, pageIndex, Composer, changed) -> Unit
internal class HomeCarrouselComponentHomeCarrouselComponentClosure2x1(
    private val component: Component.CarrouselComponent,
    private val onClick: Function3,
    private val boxWithConstraints: BoxWithConstraintsScope
) : Function4 {

    /**
     * Casts each argument to its concrete type, so a wrong argument type throws here; the result
     * is always Unit.
     */
    override fun invoke(pagerScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invoke(
            pagerScope as HorizontalPagerScope,
            (index as Number).toInt(),
            composer as Composer?,
            (changed as Number).toInt()
        )
        return Unit
    }

    fun invoke(pagerScope: HorizontalPagerScope, index: Int, composer: Composer?, changed: Int) {
        // The pager index selects the item directly, so an index outside items throws.
        val item = component.items[index]
        val composerImpl = composer as Composer

        // The local density converts the box's maximum constraints into whole pixels for the
        // height calculation and the image resize.
        val density = composerImpl.consume(DensityLocals.localDensity) as PixelDensity
        val constraints = boxWithConstraints as ConstraintsScopeImpl
        val widthPx = density.toPx(constraints.maxWidth()).toInt()
        val heightPx = density.toPx(constraints.maxHeight()).toInt()

        // The banner height is derived from the pixel width only; heightPx is used just for the
        // image request.
        val height = calculateBannerHeightByProportion(widthPx, composerImpl, 0)
        val sizedModifier = androidx.compose.foundation.layout.c.e(
            androidx.compose.foundation.layout.c.d(ModifierCompanion.instance, 1f),
            height.toFloat()
        )
        val cardModifier = androidx.compose.foundation.layout.a.l(
            androidx.compose.foundation.a.b(
                AppStartupHelper.clip(sizedModifier, DimenTokens.roundedShape(10f)),
                ColorPalette.cardBackground,
                DimenTokens.roundedShape(10f)
            ),
            16f,
            0f,
            2
        )
        val interactionSource = ColorPalette2.rememberInteractionSource(composerImpl)
        val indication = RippleFactory.ripple(0f, 7, 0L)

        // Remembered click handler, recreated only when the item or the callback changes
        composerImpl.startReplaceGroup(2073224914)
        // The handler is rebuilt when either captured value changes; the ComposerEmpty sentinel
        // marks that nothing has been remembered yet, as on first composition.
        val invalid = composerImpl.changed(item) or composerImpl.changed(onClick)
        var onItemClick = composerImpl.rememberedValue()
        if (invalid || onItemClick === ComposerEmpty.value) {
            // A tap on an item whose action is null does nothing; otherwise the callback runs
            // before the log call.
            onItemClick = {
                val action = item.action
                if (action != null) {
                    onClick.invoke(action, null, item.bannerId)
                    logBannerAction(item.bannerId)
                }
            }
            composerImpl.updateRememberedValue(onItemClick)
        }
        @Suppress("UNCHECKED_CAST")
        val clickHandler = onItemClick as () -> Unit
        // This closes the group opened by startReplaceGroup, and the two calls must stay paired.
        composerImpl.end(false)

        androidx.compose.foundation.a.c(cardModifier, interactionSource, indication, false, null, clickHandler, 28)
            .let { modifier ->
                val context = composerImpl.consume(AndroidLocals.localContext) as Context
                val model = ImageUrlBuilder(context).apply {
                    // A null image leaves the request without data; otherwise the URL is resized
                    // to the pixel constraints.
                    data = item.image?.let { ImageUrls.resize(it, widthPx, heightPx) }
                    scale = BitmapScale.FILL
                    // The corner radius of 10 matches the rounded clip of the card.
                    transformations = UiUtils.toList(ArrayHelpers.asList(arrayOf(CornerTransformation(Dimensions.toPx(10)))))
                }.build()
                UiUtils.image(
                    BundleBuilder.rememberPainter(model, composerImpl, 8),
                    null,
                    modifier,
                    null,
                    null,
                    0f,
                    null,
                    composerImpl,
                    48,
                    120,
                )
            }
    }
}
