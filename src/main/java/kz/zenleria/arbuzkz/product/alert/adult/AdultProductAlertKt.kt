/*
 * Process-wide adult-age answer, set by the dialog's buttons and read on dismiss.
 */
@file:JvmName("AdultProductAlertKt")

package kz.zenleria.arbuzkz.product.alert.adult

var acceptedAdultAge = false
