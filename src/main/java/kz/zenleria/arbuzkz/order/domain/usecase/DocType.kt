/*
 * Document kinds whose constant name enters the PDF file name, e.g. 42-INVOICE.pdf.
 */
package kz.zenleria.arbuzkz.order.domain.usecase

enum class DocType {
    INVOICE,
    RECEIPT,
}
