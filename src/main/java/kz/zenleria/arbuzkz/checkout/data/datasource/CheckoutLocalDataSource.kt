/*
 * Keeps the latest checkout form data in memory for reuse across screens, with one slot that each
 * set overwrites.
 */
package kz.zenleria.arbuzkz.checkout.data.datasource

import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutForm

/**
 * Holds the last checkout form in memory, so payment methods, the withdrawal amount and the
 * alcohol flag can be read again without a new request; null until a form is stored.
 */
class CheckoutLocalDataSource {

    /**
     * Volatile makes a form written on one thread visible to readers on another; there is no
     * locking, so the last write wins.
     */
    @Volatile
    private var checkout: CheckoutForm.Data? = null

    fun getCheckout(): CheckoutForm.Data? = checkout

    fun setCheckout(checkout: CheckoutForm.Data) {
        this.checkout = checkout
    }
}
