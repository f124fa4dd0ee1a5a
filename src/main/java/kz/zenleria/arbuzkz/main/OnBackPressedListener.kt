/*
 * Callback contract that implementers use to react to a back press.
 */
package kz.zenleria.arbuzkz.main

interface OnBackPressedListener {

    fun onBackPressed()
}
