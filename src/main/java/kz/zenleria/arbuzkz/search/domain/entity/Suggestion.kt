/*
 * Models the kinds of search suggestion behind one sealed interface, so callers can branch over
 * every case. Each kind exposes display text and a provider string. Category takes its text from
 * the root category's name, while Text and SearchHistory return their raw string.
 */
package kz.zenleria.arbuzkz.search.domain.entity

import androidx.compose.runtime.Immutable
import kz.zenleria.arbuzkz.catalog.domain.entity.Category.RootCategory

sealed interface Suggestion {
    val searchProvider: String
    val text: String
    data class Category(
        val data: RootCategory,
        val provider: String,
    ) : Suggestion {

        override val searchProvider: String
            get() = provider

        override val text: String
            get() = data.name.text
    }

    /**
     * Text is open so that SearchHistory can extend it. As a plain class it compares by identity,
     * unlike the data-class subtypes.
     */
    @Immutable
    open class Text(
        open val data: String,
        open val provider: String
    ) : Suggestion {
        override val searchProvider: String
            get() = provider

        override val text: String
            get() = data
    }

    @Immutable
    data class SearchHistory(
        override val data: String,
        override val provider: String = ""
    ) : Text(data, provider) {

        override val text: String
            get() = data
    }
}
