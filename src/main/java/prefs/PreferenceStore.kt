/*
 * Each call looks up the package-named preferences afresh from the given context, or uses the
 * SharedPreferences passed in. Missing strings read as null and missing longs as 0. Writes use
 * apply, which updates memory at once and saves to disk in the background without reporting
 * failure.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes single values in the app's shared preferences (the file named after the
 * package).
 */
object PreferenceStore {

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /** The app's shared preferences themselves. */
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = preferences(context)

    /**
     * Null when the key has never been stored.
     */
    @JvmStatic
    fun getString(context: Context, key: String): String? = preferences(context).getString(key, null)

    @JvmStatic
    fun getString(preferences: SharedPreferences, key: String): String? = preferences.getString(key, null)

    @JvmStatic
    fun put(context: Context, key: String, value: String?) {
        // Passing a null value removes the key.
        preferences(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun putString(preferences: SharedPreferences, key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * 0 when the key is absent, so a stored 0 cannot be told apart from no value.
     */
    @JvmStatic
    fun getLong(context: Context, key: String): Long = preferences(context).getLong(key, 0L)

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) {
        preferences(context).edit().putLong(key, value).apply()
    }

    /**
     * Same as putLong.
     */
    @JvmStatic
    fun setLong(context: Context, key: String, value: Long) = putLong(context, key, value)

    /**
     * The caller supplies the value returned for an absent key.
     */
    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        preferences(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        preferences(context).edit().putBoolean(key, value).apply()
    }
}
