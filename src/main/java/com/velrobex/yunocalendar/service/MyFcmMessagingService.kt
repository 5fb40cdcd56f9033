/*
 * Handles Firebase Cloud Messaging callbacks. An incoming message either schedules a reminder
 * check through WorkManager or is shown as a notification. The notification takes its text from
 * the data map when that map is present and from the notification payload otherwise. A refreshed
 * token is stored locally, synced to the signed-in user's record and queued for upload.
 */
package com.velrobex.yunocalendar.service

import account.FcmTokenSyncListener
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.util2.Logger2
import notification.NotificationHelper
import prefs.PreferenceStore
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.job.CheckReminderWorker
import com.velrobex.yunocalendar.job.UploadPushNotificationTokenWorker
import database.RemoteDatabase
import java.util.Random

class MyFcmMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationTitle: String?
        val notificationBody: String?
        val isReminder: String?
        val notification = remoteMessage.getNotification()
        if (notification != null) {
            notificationTitle = notification.getTitle()
            notificationBody = notification.getBody()
        } else {
            notificationTitle = ""
            notificationBody = ""
        }
        val contentTitle: String?
        val contentText: String?
        val imageUrl: String?
        val websiteUrl: String?
        if (remoteMessage.getData().size > 0) {
            val data: MutableMap<String, String> = remoteMessage.getData()
            remoteMessage.getData().toString()
            isReminder = data.get(Reminder)
            // Only the value "true", in any letter case, counts as a reminder; it enqueues
            // CheckReminderWorker with source "fcm" and no constraints, and returns without
            // showing a notification.
            if (!TextUtils.isEmpty(isReminder) && isReminder.equals("true", ignoreCase = true)) {
                val inputData = Data.Builder().putString("source", "fcm").build()
                WorkManager.getInstance(applicationContext).enqueue(OneTimeWorkRequest.Builder(CheckReminderWorker::class.java).setInputData(inputData).setConstraints(Constraints.NONE).build())
                return
            } else {
                contentTitle = data.get(Title)
                contentText = data.get(Body)
                imageUrl = data.get(ImageUrl)
                websiteUrl = data.get(WebsiteUrl)

            }
        } else {
            contentTitle = notificationTitle
            contentText = notificationBody
            imageUrl = ""
            websiteUrl = ""
        }

        val notificationHelper = NotificationHelper(this)
        // A random id means successive messages normally show as separate notifications rather
        // than replacing one another.
        notificationHelper.showNotification(contentTitle, contentText, imageUrl, websiteUrl, BitmapFactory.decodeResource(notificationHelper.applicationContext.resources, R.mipmap.ic_launcher), Random().nextInt(), false)
    }

    override fun onNewToken(token: String) {
        Logger2.log("onNewToken: $token")


        //Save new token to user node(if user is logged in)
        PreferenceStore.put(applicationContext, "fcmTokenKey", token)
        // Only a signed-in user gets the token synced to their last-login record, which is read
        // once through FcmTokenSyncListener.
        val user = FirebaseAuth.getInstance().getCurrentUser()
        if (user != null) {
            val userDatabaseReference = RemoteDatabase.root().child(getString(R.string.users_node))
            userDatabaseReference.child(getString(R.string.users_last_login_node_main)).child(user.getUid()).readOnce(
                    FcmTokenSyncListener(this, user, token))
        }
        // Runs whether or not a user is signed in.
        UploadPushNotificationTokenWorker.enqueue(applicationContext)
    }

    /**
     * Keys read from the message's data map.
     */
    companion object {
        protected val Reminder: String = "reminder"
        protected val Title: String = "title"
        protected val Body: String = "body"
        protected val ImageUrl: String = "imageUrl"
        protected val WebsiteUrl: String = "websiteUrl"
    }
}
