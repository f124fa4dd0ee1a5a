/*
 * Holds a single integer count that ApiOrderCountJsonAdapter reads from and writes to JSON.
 */
package kz.zenleria.arbuzkz.order.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiOrderCount(
    val count: Int
)
