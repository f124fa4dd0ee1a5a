package kz.zenleria.arbuzkz.core.network.model

import unnamed.qN0

/**
 * Both fields are required non-null; JSON missing "result" or "lifetime" fails to parse.
 */
@qN0(generateAdapter = true)
data class ApiPasswordRestoreResponse(
    val result: String,
    val lifetime: Int
)
