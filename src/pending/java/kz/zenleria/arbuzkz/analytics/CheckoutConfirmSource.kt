package kz.zenleria.arbuzkz.analytics

import unnamed.snakeCased

sealed class CheckoutConfirmSource {
    /**
     * Renaming OrderNew or OrderEdit changes the reported value.
     */
    val value: String = javaClass.simpleName.snakeCased()

    object OrderNew : CheckoutConfirmSource()
    object OrderEdit : CheckoutConfirmSource()
}
