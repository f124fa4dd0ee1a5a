/*
 * Holds the position and size figures of one page; next may be null.
 */
package kz.zenleria.arbuzkz.common.presentation.paging

data class Page(val current: Int, val last: Int, val batchSize: Int, val count: Int, val next: Int?)
