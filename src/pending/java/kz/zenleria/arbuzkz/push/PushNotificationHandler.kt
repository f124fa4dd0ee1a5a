package kz.zenleria.arbuzkz.push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import java.util.UUID
import kz.zenleria.arbuzkz.R
import unnamed.ChannelApi
import unnamed.ChannelBuilder
import unnamed.ChannelCreator
import unnamed.ChannelParams
import unnamed.ContextColors
import unnamed.ExpandedTextStyle
import unnamed.NotificationBuilder
import unnamed.NotificationManagerWrapper
import unnamed.SideChannelDispatcher
import unnamed.SideChannelTask
import unnamed.VibrationEffects

object PushNotificationHandler {

    private const val VIBRATION_DURATION = 1000L

    private const val CHANNEL_ID: String = "Zenleria.kz"

    private const val CHANNEL_NAME: String = "Zenleria.kz"

    private fun vibrateDevice(context: Context, vibrateMilliSeconds: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffects.oneShot(vibrateMilliSeconds))
        } else {
            vibrator.vibrate(vibrateMilliSeconds)
        }
    }

    @SuppressLint("MissingPermission")
    fun displayNotification(context: Context, zenleriaNotification: ZenleriaNotification) {

        // Request code is always 0 and FLAG_UPDATE_CURRENT is set, so each new notification
        // replaces the extras of the previous pending intent; older notifications open the latest
        // intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            zenleriaNotification.intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        NotificationBuilder(context, CHANNEL_ID).apply {
            notification.icon = R.drawable.ic_notification
            // Title, text and big text all pass through limitLength, so very long push payloads
            // are cut before reaching the notification.
            contentTitle = NotificationBuilder.limitLength(zenleriaNotification.title)
            contentText = NotificationBuilder.limitLength(zenleriaNotification.body)
            priority = zenleriaNotification.priority
            color = ContextColors.getColor(context, R.color.notification_tint)

            setStyle(
                ExpandedTextStyle(11).apply {
                    bigText = NotificationBuilder.limitLength(zenleriaNotification.body)
                }
            )

            notification.apply {
                // DEFAULT_ALL also requests default sound and vibration, alongside the explicit
                // vibrate pattern below.
                defaults = Notification.DEFAULT_ALL
                flags = flags or Notification.FLAG_SHOW_LIGHTS
                vibrate = longArrayOf(127L)
            }

            badgeIconType = Notification.BADGE_ICON_SMALL

            contentIntent = pendingIntent
        }.run {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()

            // The channel takes its id from ChannelBuilder; only the fields set below are filled
            // from this method.
            val channelBuilder = ChannelBuilder(8)

            with(channelBuilder.channel as ChannelParams) {
                name = CHANNEL_NAME
                vibrationEnabled = true
                vibrationPattern = longArrayOf(127L)
                showLights = true
                lightColor = ContextColors.getColor(context, R.color.accent)
                sound = notificationSoundUri
                soundAttributes = audioAttributes
            }

            val notificationManager = NotificationManagerWrapper(context)

            val channelParams = channelBuilder.channel as ChannelParams
            // Channels exist only from API 26; below that the notification relies on the builder's
            // own sound, lights and vibration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel: NotificationChannel = ChannelApi.createChannel(
                    channelParams.id as String?,
                    channelParams.name as String?,
                    channelParams.importance
                )
                // Recreating a channel with an existing id does not change its sound, vibration or
                // lights afterwards, so edits here reach only fresh installs or a new channel id.
                ChannelApi.setDescription(channel, null)
                ChannelApi.setGroup(channel, null)
                ChannelApi.setShowBadge(channel, true)
                ChannelApi.setSound(
                    channel,
                    channelParams.sound as Uri?,
                    channelParams.soundAttributes as AudioAttributes?
                )
                ChannelApi.enableLights(channel, channelParams.showLights)
                ChannelApi.setLightColor(channel, channelParams.lightColor)
                ChannelApi.setVibrationPattern(channel, channelParams.vibrationPattern as LongArray?)
                ChannelApi.enableVibration(channel, channelParams.vibrationEnabled)
                ChannelCreator.createChannel(notificationManager.platformManager, channel)
            }

            // A random id per push means notifications never replace each other; every push adds a
            // new entry.
            val mNotificationId = UUID.randomUUID().hashCode()

            val notification = run {
                build()
            }

            // Notifications flagged for the side channel are handed to the dispatcher instead of being posted.
            val extras = notification.extras
            // A side-channel notification is queued to the dispatcher, and any posted copy with
            // the same id is cancelled.
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                val task = SideChannelTask(context.packageName, mNotificationId, notification)
                // The lock keeps two pushes arriving together from creating two dispatchers.
                synchronized(NotificationManagerWrapper.sideChannelLock) {
                    if (NotificationManagerWrapper.sideChannelDispatcher == null) {
                        NotificationManagerWrapper.sideChannelDispatcher =
                            SideChannelDispatcher(context.applicationContext)
                    }
                    NotificationManagerWrapper.sideChannelDispatcher.handler.obtainMessage(0, task).sendToTarget()
                }
                notificationManager.platformManager.cancel(null, mNotificationId)
            } else {
                notificationManager.platformManager.notify(null, mNotificationId, notification)
            }
        }

        // Runs after posting, in addition to any channel vibration, so the device may vibrate
        // twice.
        if (zenleriaNotification.reproduceVibration) {
            vibrateDevice(context, VIBRATION_DURATION)
        }
    }
}
