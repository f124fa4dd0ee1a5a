/*
 * Holds one shipping date as the API sends it and maps it to the domain ShippingDate.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import unnamed.DateFormatStyle
import unnamed.DateUtils
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiShippingDate(
  public val date: String,
  public val active: Boolean,
  public val remark: String?,
  public val periods: List<ApiShippingPeriod>,
) {
  /**
   * Keeps the raw date text, parses it as year-month-day and maps each period; remark is not
   * carried over.
   */
  public fun map(): ShippingDate = ShippingDate(
      originalDate = date,
      date = DateUtils.parseDate(date, DateFormatStyle.YEAR_MONTH_DAY),
      periods = periods.map { it.map() },
      isActive = active,
  )
}
