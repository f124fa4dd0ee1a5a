/*
 * Process-wide alcohol-age answer, written by the alcohol dialog and read by the basket delegate.
 */
@file:JvmName("AlcoProductAlertKt")

package kz.zenleria.arbuzkz.product.alert.alco

var acceptedAlcoAge = false
