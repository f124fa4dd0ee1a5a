package kz.zenleria.arbuzkz.home.data.entity

import unnamed.mN0
import unnamed.uN0

/**
 * Maps the JSON key "id" to contactId; the value is required and non-null.
 */
@uN0(generateAdapter = true)
data class ApiESputnik(
    @mN0(name = "id") val contactId: Long
)
