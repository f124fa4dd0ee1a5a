/*
 * Holds the segment strings carried in ApiStorylyBody's user field.
 */
package kz.zenleria.arbuzkz.home.data.entity

data class ApiUser(
    val segments: List<String>
)
