/*
 * Cashback counts as visible only when the data exists and its percentage is non-null.
 */
@file:JvmName("FreedomCashbackDataKt")

package kz.zenleria.arbuzkz.freedom.domain.entity

fun FreedomCashbackData?.checkVisibility(): Boolean = this?.cashbackPercent != null
