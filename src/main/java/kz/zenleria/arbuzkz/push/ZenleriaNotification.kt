/*
 * Carries what one displayed push needs: tap intent, texts, vibration flag, priority.
 */
package kz.zenleria.arbuzkz.push

import android.content.Intent

data class ZenleriaNotification(
    val intent: Intent,
    val title: String,
    val body: String,
    val reproduceVibration: Boolean,
    val priority: Int
)
