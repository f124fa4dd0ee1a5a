/*
 * Contract for paged loading: loadNextItems fetches the next page, and reset starts paging over.
 */
package kz.zenleria.arbuzkz.core.paging

interface Paginator<K, T> {
    suspend fun loadNextItems()
    suspend fun reset()
}
