/*
 * Maps a merchant record from the server into the domain Merchant through Distillery's map.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import kz.zenleria.arbuzkz.checkout.domain.entity.Merchant
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiMerchant(
    val id: Int,
    val nameLegal: String,
    val summary: Double,
): Distillery<Merchant> {

    /**
     * nameLegal becomes name and summary becomes sum, while id is copied unchanged.
     */
    override fun map(): Merchant {
        return Merchant(
            id = id,
            name = nameLegal,
            sum = summary,
        )
    }
}
