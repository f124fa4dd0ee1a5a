/*
 * Holds six string fields for a user profile body; referralId alone has a default, so JSON may
 * omit it.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ApiUserProfileRequest(
  public val name: String,
  public val email: String,
  public val password: String,
  public val birthDate: String,
  public val phone: String,
  public val referralId: String = "",
)
