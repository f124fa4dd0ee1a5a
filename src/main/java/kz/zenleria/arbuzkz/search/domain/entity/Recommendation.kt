/*
 * Pairs a recommended search phrase with its provider string.
 */
package kz.zenleria.arbuzkz.search.domain.entity

data class Recommendation(
    val phrase: String,
    val provider: String
)
