@file:JvmName("TokenStorageKt")

package kz.zenleria.arbuzkz.core.storage

/**
 * Must be assigned before first use. Reading it earlier throws
 * UninitializedPropertyAccessException.
 */
lateinit var token: TokenStorage

/** The app's token storage ([token]), as the developer screen reads it. */
@JvmName("tokenStorage")
fun getToken(): TokenStorage = token
