/*
 * Maps the server's express-delivery payload into the domain Express, picking a delivery state
 * from the two flags and always attaching a shipping period, converted from the payload or built
 * as a fallback.
 */
package kz.zenleria.arbuzkz.session.data.entity

import kz.zenleria.arbuzkz.checkout.data.entity.ApiShippingPeriod
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod
import kz.zenleria.arbuzkz.session.domain.entity.Express
import kz.zenleria.arbuzkz.session.domain.entity.ExpressState
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiExpress(
    val isActive: Boolean,
    val isAwaiting: Boolean,
    val isAvailable: Boolean,
    val isExpressAvailablePolygon: Boolean = false,
    val period: ApiShippingPeriod?
) {
    private fun createDefaultPeriod(): ShippingPeriod = ShippingPeriod(
        "",
        "",
        true,
        0.0,
        null,
        null,
        null,
        true,
        isActive
    )

    /**
     * isActive is checked first; otherwise isAwaiting decides, so isActive=false with
     * isAwaiting=true yields OVERLOADED, and both false yields NIGHT_UNAVAILABLE.
     */
    private fun getExpressState(): ExpressState {
        return when {
            isActive -> ExpressState.AVAILABLE
            isAwaiting && !isActive -> ExpressState.OVERLOADED
            !isAwaiting && !isActive -> ExpressState.NIGHT_UNAVAILABLE
            else -> ExpressState.NON_EXPRESS
        }
    }

    /**
     * Forces active on the raw period before mapping, then overwrites the mapped isActive with
     * this object's own flag; a null period falls back to createDefaultPeriod.
     */
    private fun getSetuppedExpressPeriod(): ShippingPeriod {
        return period?.copy(
            active = true,
        )?.map()?.copy(isActive = isActive) ?: createDefaultPeriod()
    }

    fun map(): Express = Express(
        isAvailable,
        isActive,
        isExpressAvailablePolygon,
        getSetuppedExpressPeriod()
    ).apply {
        expressState = getExpressState()
    }
}
