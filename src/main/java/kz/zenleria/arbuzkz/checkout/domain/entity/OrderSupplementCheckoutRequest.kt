/*
 * Request body holding a cart id, serialized by a generated Moshi adapter.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderSupplementCheckoutRequest(val cartId: String)
