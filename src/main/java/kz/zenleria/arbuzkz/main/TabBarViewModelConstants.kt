/*
 * Declares a file-private Long constant of 5000 under the JVM class name TabBarViewModelKt.
 */
@file:JvmName("TabBarViewModelKt")

package kz.zenleria.arbuzkz.main

private const val SUBSCRIPTION_UPDATE_DELAY = 5000L
