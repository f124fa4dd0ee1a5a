/*
 * Exposes a settable back-press listener; null means none is attached.
 */
package kz.zenleria.arbuzkz.main

interface BackButtonDelegate {
    var onBackPressedListener: OnBackPressedListener?
}
