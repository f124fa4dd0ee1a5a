/*
 * Opens a cashback notification; the nullable argument leaves null handling to implementers.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.home.domain.entity.FreedomCashbackNotification

interface FreedomCashbackNotificationRouter {
    fun openFreedomCashbackNotification(notification: FreedomCashbackNotification?)
}
