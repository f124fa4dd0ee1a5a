/*
 * Holds DEFAULT_RATING, the rating ReviewFormMapper sends when a form has none.
 */
@file:JvmName("ReviewFormMapperKt")

package kz.zenleria.arbuzkz.reviews.data.mappers

const val DEFAULT_RATING = 5
