/*
 * Defines file-private constants for the HTTP 429 Too Many Requests status and a paired delay
 * value.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

private const val TOO_MANY_REQUEST_CODE = 429
private const val TOO_MANY_REQUEST_DELAY = 500L
