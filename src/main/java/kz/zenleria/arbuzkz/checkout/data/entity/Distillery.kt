/*
 * An API model implements map to build its domain type T.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

/** An API model that maps itself to its domain entity. */
interface Distillery<T> {
    fun map(): T
}
