/*
 * Holds a file-private home page size of three.
 */
package kz.zenleria.arbuzkz.core.network

private const val HOME_PAGE_SIZE = 3
