package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.velrobex.francecalendar.R
import java.io.IOException
import java.net.URL

/**
 * Posts the app's notifications (reminders and pushed messages) on its one channel.
 */
class NotificationHelper(base: Context) : ContextWrapper(base) {

    fun getManager(): NotificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Creates the app's channel; creating it again changes nothing. */
    fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getChannelId(applicationContext),
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            getManager().createNotificationChannel(channel)
        }
    }

    /**
     * Shows a notification. Tapping it opens [websiteUrl] when given, else the app. A picture at
     * [imageUrl] is fetched and shown expanded (call this off the main thread then); without one
     * the expanded view shows the whole [message].
     */
    fun showNotification(
        title: String?,
        message: String?,
        imageUrl: String?,
        websiteUrl: String?,
        largeIcon: Bitmap?,
        id: Int,
        isReminder: Boolean,
    ) {
        createChannel()
        val intent = if (!websiteUrl.isNullOrBlank()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl))
        } else {
            packageManager.getLaunchIntentForPackage(packageName) ?: Intent()
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val builder = NotificationCompat.Builder(this, getChannelId(applicationContext))
            .setSmallIcon(R.drawable.ic_calendar2u)
            .setLargeIcon(largeIcon)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setCategory(if (isReminder) NotificationCompat.CATEGORY_REMINDER else NotificationCompat.CATEGORY_MESSAGE)
            .setContentIntent(
                PendingIntent.getActivity(
                    this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        val picture = if (imageUrl.isNullOrBlank()) null else loadBitmap(imageUrl)
        if (picture != null) {
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture))
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        }
        getManager().notify(id, builder.build())
    }

    private fun loadBitmap(url: String): Bitmap? = try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (_: IOException) {
        null
    }

    companion object {
        @JvmStatic
        fun getChannelId(context: Context): String = "${context.packageName}.notifications"

        /** Whether the system is in dark mode. */
        @JvmStatic
        fun isDarkModeEnabled(context: Context): Boolean =
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
    }
}
