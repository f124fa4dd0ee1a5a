/*
 * Holds the single required phone string for a JSON request body.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ApiUserOTPRequest(
  public val phone: String,
)
