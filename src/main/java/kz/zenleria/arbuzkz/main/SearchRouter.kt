/*
 * Opens search; unlike the other routers here, its source cannot be null.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source

interface SearchRouter {

    fun openSearch(source: Source)
}
