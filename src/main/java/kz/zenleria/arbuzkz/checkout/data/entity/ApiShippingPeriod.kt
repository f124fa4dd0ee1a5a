/*
 * The API form of one delivery time slot, with a readable toString and a mapping to the domain
 * ShippingPeriod.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiShippingPeriod(
  public val id: String,
  public val name: String,
  public val time: String,
  public val price: Double?,
  public val active: Boolean,
  public val sub: String?,
  public val type: String?,
  public val isExpress: Boolean = false,
) {
  public override fun toString(): String = "ApiShippingPeriod(id=$id, name=$name, time=$time, " +
          "price=$price, active=$active, sub=$sub, type=$type, isExpress=$isExpress)"

  /**
   * name becomes title and sub becomes subTitle, and a null price becomes 0.0, so the domain price
   * is never null.
   */
  public fun map(): ShippingPeriod = ShippingPeriod(
      id = id,
      title = name,
      isActive = active,
      time = time,
      type = type,
      subTitle = sub,
      price = price ?: 0.0,
      isExpress = isExpress,
  )
}
