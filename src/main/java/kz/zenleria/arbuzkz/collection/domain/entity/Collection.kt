/*
 * Domain view of a collection, holding only its id, title and description.
 */
package kz.zenleria.arbuzkz.collection.domain.entity

data class Collection(
    val id: String,
    val title: String,
    val description: String
)
