package kz.zenleria.arbuzkz.product.details.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.ProductSource

/**
 * Parcelable so the parameters survive being passed in a Bundle; every field is nullable, so all
 * may be absent.
 */
@Parcelize
data class ViewItemEventParameters(
    val source: ProductSource?,
    val collectionName: String?,
    val recommendationType: RecommendationType?,
    // в случае если параметры вызова представления имеют дополнительный id айтема рекомендации
    val recommendationTypeId: String?
) : Parcelable
