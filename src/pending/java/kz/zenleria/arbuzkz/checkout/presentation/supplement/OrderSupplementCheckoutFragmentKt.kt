/*
 * Declares the file-private constant 3, visible only inside this file.
 */
package kz.zenleria.arbuzkz.checkout.presentation.supplement

private const val MAX_DISPLAYED_IMAGES = 3
