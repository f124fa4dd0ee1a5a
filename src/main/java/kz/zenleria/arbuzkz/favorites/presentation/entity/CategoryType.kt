/*
 * The two categories the favorites screen can switch between.
 */
package kz.zenleria.arbuzkz.favorites.presentation.entity

enum class CategoryType { Favorites, FrequentlyPurchased }
