/*
 * Opens order history, tagged with an optional analytics source.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source

interface OrderHistoryRouter {

    fun openOrderHistory(source: Source?)
}
