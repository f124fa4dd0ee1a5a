/*
 * Lists what triggered a cart update, each with its lowercase string value.
 */
package kz.zenleria.arbuzkz.basket.domain.entity

enum class UpdateCartSource(val value: String) {
    VIEW(value = "view"),
    ADD_TO_ORDER(value = "add_to_order"),
    GO_TO_PAYMENT(value = "go_to_payment")
}
