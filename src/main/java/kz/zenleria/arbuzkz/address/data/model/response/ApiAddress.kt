/*
 * Holds one address record decoded from JSON by Moshi. It has required string identifiers, a
 * required city object and mostly nullable address parts.
 */
package kz.zenleria.arbuzkz.address.data.model.response

import kz.zenleria.arbuzkz.common.data.ApiCity
import com.squareup.moshi.JsonClass

/**
 * isMain and storeId have defaults, so JSON may omit them; the generated adapter then builds the
 * object through the synthetic default constructor.
 */
@JsonClass(generateAdapter = true)
class ApiAddress(
    val id: String,
    val name: String?,
    val hash: String,
    val cityId: String,
    val street: String?,
    val doorphone: String?,
    val house: String?,
    val floor: String?,
    val entrance: String?,
    val postCode: String?,
    val addressLine: String?,
    val apartment: String?,
    val coords: String?,
    val geopoint: String,
    val isMain: Boolean = true,
    val city: ApiCity,
    val storeId: String? = null,
    val comment: String?,
    val isDetailsShown: Boolean?
)
