/*
 * Holds an article parsed from JSON and turns it into a domain Article variant, chosen by which
 * optional field is filled.
 */
package kz.zenleria.arbuzkz.profile.articles.data.entity

import kz.zenleria.arbuzkz.profile.articles.domain.entity.Article
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiArticle(
    val id: String,
    val title: String,
    val content: String?,
    val url: String?,
) {
    fun map(): Article {
        return when {
            // Url wins when both url and content are non-empty; null or empty both count as
            // absent.
            !url.isNullOrEmpty() -> Article.Url(url, id, title)
            !content.isNullOrEmpty() -> Article.Content(content, id, title)
            else -> Article.Short(id, title)
        }
    }
}
