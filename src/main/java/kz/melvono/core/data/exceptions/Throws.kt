/*
 * Groups exception types; ApiException carries a parsed ApiError and reuses its message.
 */
package kz.melvono.core.data.exceptions

class Throws {
    class ApiException(val error: ApiError) : Exception(error.message)

    data object ZenleriaConnectionException : Exception()
    data object ZenleriaJSONException : Exception()
    data object ZenleriaServerException : Exception()
}
