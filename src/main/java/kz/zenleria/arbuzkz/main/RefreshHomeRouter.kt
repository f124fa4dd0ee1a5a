/*
 * One-method contract that implementers use to refresh the home content.
 */
package kz.zenleria.arbuzkz.main

interface RefreshHomeRouter {

    fun refreshHome()
}
