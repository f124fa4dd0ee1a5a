/*
 * Wraps a list payload under a JSON "data" key, read by ApiListDataJsonAdapter.
 */
package kz.melvono.core.data.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiListData<T>(val data: List<T>)
