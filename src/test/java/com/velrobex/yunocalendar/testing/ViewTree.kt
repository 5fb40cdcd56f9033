package com.velrobex.yunocalendar.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** [view] and every view under it. */
fun allViews(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

/** The texts of the text views in [view], in layout order. */
fun texts(view: View): List<String> = allViews(view).filterIsInstance<TextView>().map { it.text.toString() }

/** The text view in [view] that shows [text]. */
fun viewWithText(view: View, text: String): View? = allViews(view).firstOrNull { it is TextView && it.text.toString() == text }

/** Lays [view] out on a 1080 × 1920 screen, as the next frame would. */
fun layOutOnPhone(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 1920)
}

/** Taps the text view of [activity] that shows [text], once it is checked that the user sees it, and lets the next frame draw. */
fun tapShown(activity: Activity, text: String) {
    val view = viewWithText(activity.window.decorView, text) ?: error("no \"$text\" in ${texts(activity.window.decorView)}")
    assertTrue("\"$text\" is not shown", view.isShown)
    view.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
