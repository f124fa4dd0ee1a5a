/*
 * Pairs an order with the time until which it may still be edited.
 */
package kz.zenleria.arbuzkz.order.domain.entity

import java.time.LocalDateTime

data class EditableOrder(
    val order: Order,
    val editableUntil: LocalDateTime
)
