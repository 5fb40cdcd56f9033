package base

import android.content.Context

/** The application's context for code that has none of its own; set when the application starts. */
object AppContext {
    private lateinit var context: Context

    @JvmStatic
    fun get(): Context = context

    @JvmStatic
    fun set(application: Context) {
        context = application.applicationContext ?: application
    }
}
