/*
 * Single-method contract that asks its implementer to show an error snack bar, with no arguments.
 */
package kz.zenleria.arbuzkz.main

interface ErrorSnackBarRouter {
    fun showErrorSnackBar()
}
