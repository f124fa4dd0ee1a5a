/*
 * Models an article as one of four sealed shapes that callers can match exhaustively, each
 * exposing string id, title and data.
 */
package kz.zenleria.arbuzkz.profile.articles.domain.entity

sealed interface Article {
    val id: String
    val title: String
    val data: String

    data class Short(
        override val id: String,
        override val title: String,
    ) : Article {
        /**
         * Short carries no body, so data is fixed to an empty string.
         */
        override val data: String = ""
    }

    data class Content(
        override val data: String,
        override val id: String,
        override val title: String,
    ) : Article

    /**
     * Url has the same fields as Content, so only the subtype tells them apart.
     */
    data class Url(
        override val data: String,
        override val id: String,
        override val title: String,
    ) : Article

    object Empty : Article {
        override val id: String = ""
        override val title: String = ""
        override val data: String = ""
    }
}
