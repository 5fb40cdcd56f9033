package com.velrobex.yunocalendar.revamp.ui.main

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.google.android.gms.internal.ads.j90

class OpenPlayStoreAction(private val activity: Main2Activity) : () -> Unit {
    override fun invoke() {
        j90.o(activity, "Update App", "Clicked on Update at Settings Screen")
        val context = activity.context
        val intent = Intent(
            "android.intent.action.VIEW",
            Uri.parse("market://details?id=${context.packageName}")
        )
        val packageManager = context.packageManager
        val list: MutableList<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
        var handled = false
        // Only the first com.android.vending entry is used; setting its component explicitly keeps
        // any other market handler from being chosen.
        for (resolveInfo in list) {
            if (resolveInfo.activityInfo.applicationInfo.packageName == "com.android.vending") {
                val activityInfo: ActivityInfo = resolveInfo.activityInfo
                intent.addFlags(337641472)
                intent.component = ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name)
                context.startActivity(intent)
                handled = true
                break
            }
        }
        // Reached when no com.android.vending entry matched, including when the query returned no
        // handlers at all.
        if (!handled) {
            context.startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                )
            )
        }
    }
}
