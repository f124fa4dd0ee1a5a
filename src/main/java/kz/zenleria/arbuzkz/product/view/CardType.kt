/*
 * Defines the product card size variants and computes each one's width and height in dp from the
 * current screen width. Width is the screen width times a fixed ratio for each variant, and both
 * height methods build on that width. The spacing values used for height depend on a remote config
 * flag. Every size method is composable because it reads LocalConfiguration.
 */
package kz.zenleria.arbuzkz.product.view

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView
import kz.zenleria.arbuzkz.core.config.RemoteConfig

sealed interface CardType {

    @Composable
    fun getHeight(): Float {
        val isNewRegularCardEnabled = RemoteConfig.getBoolean(RemoteConfig.Key.NewRegularCardEnabled)
        val descriptionHeight = if (isNewRegularCardEnabled)
            ProductCard.descriptionHeightNew else ProductCard.descriptionHeight
        val imageSpace = if (isNewRegularCardEnabled)
            ProductCard.imageSpaceNew else ProductCard.imageSpace
        // The width is added as a plain dp count, so the image height equals the card width; e.g.
        // Regular on a 360 dp screen adds 104.4.
        return (StepperView.Type.Regular.height + descriptionHeight + imageSpace + ProductCard.descriptionSpace).value +
            getWidth()
    }

    @Composable
    fun getHeightThreeByTwo(): Float = this.getWidth() * THREE_BY_TWO

    @Composable
    fun getWidth(): Float {
        val configuration: Configuration = LocalConfiguration.current
        // screenWidthDp is an Int, so multiplying by the Double ratio gives a Double (360 × 0.29 =
        // 104.4) before it is narrowed to Float.
        return (configuration.screenWidthDp * getWidthRatio()).toFloat()
    }

    private fun getWidthRatio(): Double = when (this) {
        Large -> LARGE_RATIO
        Regular -> REGULAR_RATIO
        FullScreen -> FULL_SCREEN_IMAGE_RATIO
        NewRegular -> NEW_REGULAR_RATIO
    }

    object Regular : CardType

    object Large : CardType

    object NewRegular : CardType

    object FullScreen : CardType

    companion object {
        private const val REGULAR_RATIO = 0.29
        private const val LARGE_RATIO = 0.44
        private const val FULL_SCREEN_IMAGE_RATIO = 0.32
        private const val NEW_REGULAR_RATIO = 0.38
        private const val THREE_BY_TWO = 1.5f
    }
}
