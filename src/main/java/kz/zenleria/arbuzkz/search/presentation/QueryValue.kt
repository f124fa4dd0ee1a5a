/*
 * Pairs the query text with its QuerySource so that typed queries can be told apart from chosen
 * ones.
 */
package kz.zenleria.arbuzkz.search.presentation

data class QueryValue(
    val text: String,
    val source: QuerySource
)
