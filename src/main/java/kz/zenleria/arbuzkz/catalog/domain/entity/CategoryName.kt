package kz.zenleria.arbuzkz.catalog.domain.entity

import android.os.Parcelable
import unnamed.StringProvider

/**
 * Names a category either by literal text or by a key resolved through a StringProvider. Any other
 * implementation yields an empty string.
 */
sealed interface CategoryName : Parcelable {
    fun getCategoryName(textProvider: StringProvider) = when (this) {
        is CategoryNameText -> text
        is CategoryNameKey -> textProvider.getString(textKey)
        else -> ""
    }
}
