package kz.zenleria.arbuzkz.product.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable sealed set of favorites input kinds, with Heart as the only one.
 */
sealed class FavoritesInputType: Parcelable {
    @Parcelize
    object Heart: FavoritesInputType()
}
