package kz.zenleria.arbuzkz.core.network.model

/** An API model that maps itself to its domain entity. */
interface Mapper<out T> {
    fun map(): T
}
