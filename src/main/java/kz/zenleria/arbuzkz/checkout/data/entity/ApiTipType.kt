/*
 * Names the three tip kinds: manual, percentage and fixed.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

enum class ApiTipType {
    order_tip_manual_type,
    order_tip_percentage_type,
    order_tip_fixed_type
}
