/*
 * Holds an optional message with updated items; empty has neither.
 */
package kz.zenleria.arbuzkz.basket.domain.entity

data class UpdatedQuantities(
    val message: String?,
    val list: List<UpdatedItem>
) {
    companion object {
        val empty = UpdatedQuantities(null, emptyList())
    }
}
