/*
 * A sealed tip shape: each variant exposes its tip kind and numeric value.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

sealed interface ApiTip {
    val type: ApiTipType
    val value: Double
}
