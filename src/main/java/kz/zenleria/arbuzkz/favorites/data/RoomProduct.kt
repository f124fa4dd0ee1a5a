/*
 * A stored favorite product id, with a synchronization flag that defaults to false.
 */
package kz.zenleria.arbuzkz.favorites.data

data class RoomProduct(
    val id: String,
    val isSynchronized: Boolean = false
)
