/*
 * Parcelable data for one label on a shelf product card; every field except position is nullable.
 */
package kz.zenleria.arbuzkz.product.shelfProduct

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ShelfProductLabel(
    val text: String?,
    val customText: List<LabelCustomText>?,
    val backgroundColor: String?,
    val textColor: String?,
    val basketHidden: Boolean?,
    val position: LabelPosition,
    val type: String?,
) : Parcelable
