/*
 * Marks where a query's text came from: typed input, a chosen suggestion, or neither.
 */
package kz.zenleria.arbuzkz.search.presentation

sealed interface QuerySource {
    object Input : QuerySource
    object Suggestion : QuerySource
    object NoSource : QuerySource
}
