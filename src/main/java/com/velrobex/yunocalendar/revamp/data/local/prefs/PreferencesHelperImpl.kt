package com.velrobex.yunocalendar.revamp.data.local.prefs

import android.content.Context
import app.calendar.prefs.PreferencesHelper
import com.google.gson.Gson

/**
 * Keeps the server token in the shared preferences named after the package, so it is there
 * synchronously when the graph builds the request header.
 */
class PreferencesHelperImpl(
    private val context: Context,
    private val gson: Gson
) : PreferencesHelper {

    private val preferences get() = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    override fun getApiKey(): String = preferences.getString(KEY_API_TOKEN, null) ?: ""

    override fun saveToken(token: String) {
        preferences.edit().putString(KEY_API_TOKEN, token).apply()
    }

    private companion object {
        const val KEY_API_TOKEN = "API_TOKEN"
    }
}
