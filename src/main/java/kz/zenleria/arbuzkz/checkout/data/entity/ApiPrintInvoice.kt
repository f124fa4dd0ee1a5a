/*
 * Print-invoice option read from JSON, made of a label and a boolean value, mapped field for field
 * into PrintInvoice.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import kz.zenleria.arbuzkz.checkout.domain.entity.PrintInvoice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPrintInvoice(
    val label: String,
    val value: Boolean,
) {
    fun map(): PrintInvoice = PrintInvoice(
        label = label,
        value = value,
    )
}
