package kz.zenleria.arbuzkz.common.presentation.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object StepperView {

    sealed class State {
        object NotInBasket : State()
        /**
         * The amount is a Double, so weighted items can hold fractional quantities.
         */
        data class InBasket(
            val amount: Double,
            val measure: String? = null,
            val enabled: Boolean = true,
            val isWeighted: Boolean = false,
            val countChanged: Boolean = false,
        ) : State()
        object OutOfStock : State()
    }

    sealed interface Type {
        object Regular : Type {
            // 28% of the screen width in dp, limited by 110
            @Composable
            fun getWidth(): Float {
                val config = LocalConfiguration.current
                // Reads the current configuration, so the width is recomputed when it changes.
                // Example: a 360 dp wide screen gives 100.8, while 400 dp gives 112 and is cut to
                // 110.
                return (config.screenWidthDp * 0.28).coerceAtMost(110.0).toFloat()
            }

            /** [getWidth] in dp, as the stepper's required width. */
            val width: Dp
                @Composable @JvmName("getWidthDp") get() = getWidth().dp

            /**
             * The height stays fixed whatever the screen width.
             */
            val height: Dp = 44.dp
        }

        object WithCashbackCounter : Type

        object BottomBar : Type
    }

    sealed interface Source {
        object Regular : Source
        object Cart : Source
    }

}
