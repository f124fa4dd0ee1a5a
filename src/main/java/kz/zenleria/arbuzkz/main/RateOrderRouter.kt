/*
 * Starts rating for the order identified by the given rate id.
 */
package kz.zenleria.arbuzkz.main

interface RateOrderRouter {

    fun rateOrder(rateId: String)
}
