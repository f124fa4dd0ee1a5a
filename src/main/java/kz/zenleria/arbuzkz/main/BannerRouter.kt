/*
 * Contract for displaying a banner given its URL string.
 */
package kz.zenleria.arbuzkz.main

interface BannerRouter {
    fun displayBanner(url: String)
}
