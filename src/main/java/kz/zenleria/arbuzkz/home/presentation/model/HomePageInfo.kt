package kz.zenleria.arbuzkz.home.presentation.model

/**
 * Paging facts of one home page: the next page number (null on the last page), the page count and
 * the number of components over all pages.
 */
data class HomePageInfo(
    val next: Int?,
    val totalPages: Int?,
    val totalComponents: Int?,
)
