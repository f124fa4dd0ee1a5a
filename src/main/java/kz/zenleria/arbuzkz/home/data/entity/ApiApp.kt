/*
 * Holds a bundle and version string pair, each defaulting to empty when omitted.
 */
package kz.zenleria.arbuzkz.home.data.entity

data class ApiApp(
    val bundle: String = "",
    val version: String = ""
)
