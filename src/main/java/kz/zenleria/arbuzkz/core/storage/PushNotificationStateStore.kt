/*
 * Read-only flag for whether notifications are enabled; TokenSharedStorage asks the system.
 */
package kz.zenleria.arbuzkz.core.storage

interface PushNotificationStateStore {
    val notificationEnabled: Boolean
}
