/*
 * Holds the file name of the favorites Room database.
 */
@file:JvmName("FavoritesDatabaseKt")

package kz.zenleria.arbuzkz.favorites.data

const val FAVORITES_DB = "favorites.db"
