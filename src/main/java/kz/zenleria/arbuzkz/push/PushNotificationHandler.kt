/*
 * Posts one notification per call from a ZenleriaNotification, on a fixed channel with fixed icon,
 * colours and lights. Each call wraps the given intent in a PendingIntent, builds the
 * notification, registers the high-importance channel, posts under a fresh id and then, if the
 * flag is set, runs a separate one-second vibration. The channel is registered before posting on
 * every call, since on API 26 and later a notification sent to a channel that does not exist is
 * not shown.
 */
package kz.zenleria.arbuzkz.push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.util.UUID
import kz.zenleria.arbuzkz.R

object PushNotificationHandler {

    /**
     * Length in milliseconds of the extra vibration, used only when reproduceVibration is true.
     */
    private const val VIBRATION_DURATION = 1000L

    private const val CHANNEL_ID: String = "Zenleria.kz"

    private const val CHANNEL_NAME: String = "Zenleria.kz"

    /**
     * Uses a one-shot effect at default strength on API 26 and later, and the older duration-only
     * call below that.
     */
    private fun vibrateDevice(context: Context, vibrateMilliSeconds: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(vibrateMilliSeconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(vibrateMilliSeconds)
        }
    }

    @SuppressLint("MissingPermission")
    fun displayNotification(context: Context, zenleriaNotification: ZenleriaNotification) {

        // Request code 0 with FLAG_UPDATE_CURRENT makes calls whose intents match by action, data
        // and component share one PendingIntent, with its extras replaced by the latest call;
        // FLAG_IMMUTABLE is required from API 31.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            zenleriaNotification.intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notification = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_notification)
            // Title, text and big text are cut to the builder's length limit, so very long push
            // payloads are shortened before reaching the notification.
            setContentTitle(zenleriaNotification.title)
            setContentText(zenleriaNotification.body)
            // The raw int is passed on unchanged and takes effect only below API 26, where no
            // channel importance applies.
            setPriority(zenleriaNotification.priority)
            setColor(ContextCompat.getColor(context, R.color.notification_tint))

            // Expanded, the notification shows the whole body; collapsed, only the single-line
            // content text.
            setStyle(NotificationCompat.BigTextStyle().bigText(zenleriaNotification.body))

            setDefaults(Notification.DEFAULT_ALL)
            setLights(ContextCompat.getColor(context, R.color.accent), 1000, 1000)
            setVibrate(longArrayOf(127L))

            setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)

            setContentIntent(pendingIntent)
        }.build()

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

        // Recreating a channel with an existing id does not change its sound, vibration or
        // lights afterwards, so edits here reach only fresh installs or a new channel id.
        // Channels exist only from API 26; below that the notification relies on the builder's
        // own sound, lights and vibration.
        val channel = NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
            .setName(CHANNEL_NAME)
            .setShowBadge(true)
            .setVibrationEnabled(true)
            .setVibrationPattern(longArrayOf(127L))
            .setLightsEnabled(true)
            .setLightColor(ContextCompat.getColor(context, R.color.accent))
            .setSound(notificationSoundUri, audioAttributes)
            .build()

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.createNotificationChannel(channel)

        // Hashing a random UUID gives a practically new id on each call, so every push adds an
        // entry instead of replacing an earlier one.
        val mNotificationId = UUID.randomUUID().hashCode()
        notificationManager.notify(mNotificationId, notification)

        if (zenleriaNotification.reproduceVibration) {
            vibrateDevice(context, VIBRATION_DURATION)
        }
    }
}
