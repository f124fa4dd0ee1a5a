/*
 * Declares an unchecked exception that carries no message, cause or extra fields.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

class NoEditableOrdersException : RuntimeException()
