package notificationbuilder

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/**
 * The reminder worker's notification builder: a NotificationCompat.Builder whose small icon,
 * defaults and flags are set straight on [notification] and whose channel, badge and tap intent
 * are plain fields.
 */
class NotificationBuilder(context: Context, var channelId: String) {

    /** Carries the small icon, the defaults and extra flags into [build]. */
    val notification = Notification()
    var badgeIconType = NotificationCompat.BADGE_ICON_NONE
    var contentIntent: PendingIntent? = null

    private val builder = NotificationCompat.Builder(context, channelId)

    fun setLargeIcon(icon: Bitmap?) = apply { builder.setLargeIcon(icon) }

    fun setContentTitle(title: CharSequence?) = apply { builder.setContentTitle(title) }

    fun setContentText(text: CharSequence?) = apply { builder.setContentText(text) }

    fun setStyle(style: BigTextStyle) = apply {
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(style.bigText))
    }

    fun setAutoCancel(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }

    fun build(): Notification {
        builder.setSmallIcon(notification.icon)
            .setChannelId(channelId)
            .setBadgeIconType(badgeIconType)
            .setContentIntent(contentIntent)
            .setDefaults(notification.defaults)
        val built = builder.build()
        built.flags = built.flags or notification.flags
        return built
    }

    companion object {
        private const val MAX_LENGTH = 5 * 1024

        /** Cuts [text] to the 5120 characters a notification keeps. */
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? =
            if (text == null || text.length <= MAX_LENGTH) text else text.subSequence(0, MAX_LENGTH)
    }
}
