package kz.zenleria.arbuzkz.checkout.data.entity

import kz.zenleria.arbuzkz.checkout.domain.entity.Merchant
import unnamed.uN0

@uN0(generateAdapter = true)
data class ApiMerchant(
    val id: Int,
    val nameLegal: String,
    val summary: Double,
): Distillery<Merchant> {

    /**
     * Copies fields one to one; no conversion or validation of summary happens here.
     */
    override fun map(): Merchant {
        return Merchant(
            id = id,
            nameLegal = nameLegal,
            summary = summary,
        )
    }
}
