/*
 * Contract for opening an article by id; the source defaults to null.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source

interface ArticleRouter {
    fun goToArticle(id: String, source: Source? = null)
}
