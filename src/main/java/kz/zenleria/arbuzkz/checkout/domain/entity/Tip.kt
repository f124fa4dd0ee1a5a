/*
 * A tip takes one of three shapes (fixed, percent-based, or custom with MinMax bounds), and each
 * shape exposes its amount as value.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import unnamed.MinMax

sealed interface Tip {
        val value: Double

        data class Fixed(override val value: Double) : Tip

        data class Percent(override val value: Double, val percent: Int) : Tip

        data class Custom(override val value: Double, val minMax: MinMax) : Tip
    }
