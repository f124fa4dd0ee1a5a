/*
 * Delay in milliseconds before category requests are passed on.
 */
package kz.zenleria.arbuzkz.catalog

const val INITIAL_DELAY = 200L
