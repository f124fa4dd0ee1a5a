/*
 * Holds an operating system name and version, both with defaults.
 */
package kz.zenleria.arbuzkz.home.data.entity

data class ApiOs(
    val name: String = "",
    val version: String = ""
)
