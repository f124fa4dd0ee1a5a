/*
 * Holds two required strings, access_token and provider, for a JSON request body.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ApiUserOAuthRequest(
  public val access_token: String,
  public val provider: String,
)
