package kz.zenleria.arbuzkz.core.network.model

import unnamed.qN0

/**
 * Both fields are required: the generated adapter rejects a missing or null "data" and skips
 * unknown keys.
 */
@qN0(generateAdapter = true)
data class ApiListData<T>(
    val data: List<T>
)
