/*
 * Turns an icon name string into a variant and a variant into a drawable resource id. A null or
 * unmatched name becomes Unknown, which has no drawable.
 */
package kz.zenleria.arbuzkz.core.util

import kz.zenleria.arbuzkz.R

/**
 * The constructor value is not kept as a property. It only ties each variant to the name that
 * valueOf matches.
 */
sealed class DrawableResources(value: String) {
    data object Unknown : DrawableResources("")

    data object BirthdayCake : DrawableResources(BIRTHDAY_CAKE)

    fun toDrawable(): Int? {
        return when (this) {
            BirthdayCake -> R.drawable.ic_birthday_cake
            else -> null
        }
    }

    companion object {
        private const val BIRTHDAY_CAKE = "ic_birthday_cake"

        fun valueOf(value: String?): DrawableResources =
            when (value) {
                BIRTHDAY_CAKE -> BirthdayCake
                else -> Unknown
            }
    }
}
