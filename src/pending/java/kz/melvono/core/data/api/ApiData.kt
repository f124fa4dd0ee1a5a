package kz.melvono.core.data.api

import unnamed.JsonClass

/**
 * Wraps a payload that arrives under a single "data" key.
 */
@JsonClass(generateAdapter = true)
data class ApiData<T>(val data: T)
