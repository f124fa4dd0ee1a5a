/*
 * Wraps one ApiCity in a single data property.
 */
package kz.zenleria.arbuzkz.common.data

data class ApiCityWrapper(val data: ApiCity)
