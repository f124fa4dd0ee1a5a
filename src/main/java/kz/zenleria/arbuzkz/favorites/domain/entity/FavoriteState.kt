/*
 * Two-value state of a favorite item: loading or idle.
 */
package kz.zenleria.arbuzkz.favorites.domain.entity

enum class FavoriteState { LOADING, IDLE }
