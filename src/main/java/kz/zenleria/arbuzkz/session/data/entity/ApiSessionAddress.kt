/*
 * JSON model of a session address holding metadata and express parts; map() converts both nested
 * parts into the domain SessionAddress.
 */
package kz.zenleria.arbuzkz.session.data.entity

import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.session.domain.entity.SessionAddress

@JsonClass(generateAdapter = true)
data class ApiSessionAddress(
    val meta: ApiMetadata,
    val express: ApiExpress,
) {
    fun map(): SessionAddress =
        SessionAddress(
            address = meta.address.map(),
            express = express.map(),
        )
}
