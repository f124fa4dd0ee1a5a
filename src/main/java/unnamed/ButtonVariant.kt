/*
 * Holds one flag for a button variant; its companion builds the shimmer placeholder modifier under
 * three names that all end in placeholder.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A ui-kit button variant (`ButtonVariant(false)`: not the active one), and the outlined
 * shimmer-placeholder modifier `(modifier, cornerRadius, color, composer, default)` of the loading
 * cards (see [shimmer]).
 */
class ButtonVariant(val isActive: Boolean) {
    companion object {
        /**
         * Only modifier and cornerRadius are used: the radius becomes dp through Float, so 8 gives
         * 8.dp. color, composer and default are ignored.
         */
        @Suppress("UNUSED_PARAMETER")
        fun placeholder(modifier: Modifier, cornerRadius: Number, color: Long, composer: Composer?, default: Int): Modifier =
            modifier.shimmer(cornerRadius.toFloat().dp)

        fun createModifier(modifier: Modifier, cornerRadius: Number, color: Long, composer: Composer?, default: Int): Modifier =
            placeholder(modifier, cornerRadius, color, composer, default)

        fun cornerModifier(modifier: Modifier, cornerRadius: Number, color: Long, composer: Composer?, default: Int): Modifier =
            placeholder(modifier, cornerRadius, color, composer, default)
    }
}
