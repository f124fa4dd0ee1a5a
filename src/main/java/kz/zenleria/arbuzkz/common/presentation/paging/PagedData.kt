/*
 * Pairs a list of loaded items with the Page that describes them.
 */
package kz.zenleria.arbuzkz.common.presentation.paging

data class PagedData<ITEM>(val itemList: List<ITEM>, val page: Page)
