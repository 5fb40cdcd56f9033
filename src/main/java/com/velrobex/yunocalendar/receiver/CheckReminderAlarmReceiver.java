/*
 * When the alarm broadcast arrives, hands the reminder check to WorkManager as a single one-time
 * job for CheckReminderWorker, with input that records the alarm as its trigger.
 */
package com.velrobex.yunocalendar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;

import com.velrobex.yunocalendar.job.CheckReminderWorker;

import java.util.HashMap;

import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

public class CheckReminderAlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        HashMap hashMap = new HashMap();

        // The worker receives source=alarmManager as its input data.
        hashMap.put("source", "alarmManager");
        WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> builder = new OneTimeWorkRequest.Builder(CheckReminderWorker.class);
        Data data = new Data(hashMap);
        Data.toByteArrayInternal(data);
        // Constraints.NONE lets the job run without waiting on network, charging or other device
        // conditions.
        WorkRequest workRequest = builder.setInputData(data).setConstraints(Constraints.NONE).build();
        OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) workRequest;

        // Enqueue the reminder check as one-time work
        WorkManager.getInstance(context).enqueue(oneTimeWorkRequest);
    }
}
