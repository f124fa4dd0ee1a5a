/*
 * Single-method contract that asks the user to rate the application.
 */
package kz.zenleria.arbuzkz.main

interface RateApplicationRouter {

    fun askToRate()
}
