/*
 * Combines auth-token, Firebase-token and notification-state access into one contract.
 */
package kz.zenleria.arbuzkz.core.storage

interface TokenStorage : AuthTokenStorage, FirebaseTokenStorage, PushNotificationStateStore
