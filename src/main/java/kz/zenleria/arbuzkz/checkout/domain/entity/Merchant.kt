/*
 * Merchant id, name and sum, where equality compares all three fields.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

data class Merchant(val id: Int, val name: String, val sum: Double)
