/*
 * Parcelable analytics marker for how a product was favorited. from maps Heart, the only
 * FavoritesInputType case, to the Heart object.
 */
package kz.zenleria.arbuzkz.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.product.view.FavoritesInputType

sealed class AddToFavoritesInputType : Parcelable {
    companion object {
        fun from(type: FavoritesInputType): Heart = when (type) {
            FavoritesInputType.Heart -> Heart
        }
    }

    @Parcelize
    object Heart : AddToFavoritesInputType()
}
