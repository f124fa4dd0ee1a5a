/*
 * JSON model of full token info with metadata, express and store parts. map() builds TokenInfo
 * from all three, while mapToSessionAddress() ignores the store and builds SessionAddress.
 */
package kz.zenleria.arbuzkz.session.data.entity

import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.session.domain.entity.SessionAddress
import kz.zenleria.arbuzkz.session.domain.entity.TokenInfo
import kz.zenleria.arbuzkz.store.data.entity.ApiStore

/**
 * Полная инфа
 */
@JsonClass(generateAdapter = true)
data class ApiTokenInfo(
    val meta: ApiMetadata,
    val express: ApiExpress,
    val store: ApiStore,
) {
    fun mapToSessionAddress(): SessionAddress =
        SessionAddress(
            address = meta.address.map(),
            express = express.map(),
        )

    /**
     * Each nested part maps itself; the store mapping is the only addition over
     * mapToSessionAddress().
     */
    fun map(): TokenInfo =
        TokenInfo(
            address = meta.address.map(),
            express = express.map(),
            store = store.map(),
        )
}
