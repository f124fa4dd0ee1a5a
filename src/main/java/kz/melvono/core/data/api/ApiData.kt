/*
 * Wraps a single response payload under a JSON "data" key, read by ApiDataJsonAdapter.
 */
package kz.melvono.core.data.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiData<T>(val data: T)
