package com.google.android.gms.internal.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import names.AlmanacNameProvider

/**
 * The almanac's name tables, each made on first use and shared, plus hiding the soft keyboard.
 *
 * The fixed tables come from g() to k(). The fields are filled by the callers, each with the
 * provider and kind it needs, and keep whichever was made first: j yi/ji activities, k fetus-god
 * positions, l auspicious and inauspicious gods, m Pengzu stem taboos, n Pengzu branch taboos,
 * o Na Yin, p the five elements, r star signs, s solar terms, t lunar mansions, A mansion
 * animals, u compass directions, v the twelve officers, w duty gods, x ji/xiong, z the four
 * quarters of the sky, C heavenly stems.
 */
object n70 {

    @JvmField var j: AlmanacNameProvider? = null
    @JvmField var k: AlmanacNameProvider? = null
    @JvmField var l: AlmanacNameProvider? = null
    @JvmField var m: AlmanacNameProvider? = null
    @JvmField var n: AlmanacNameProvider? = null
    @JvmField var o: AlmanacNameProvider? = null
    @JvmField var p: AlmanacNameProvider? = null
    @JvmField var r: AlmanacNameProvider? = null
    @JvmField var s: AlmanacNameProvider? = null
    @JvmField var t: AlmanacNameProvider? = null
    @JvmField var u: AlmanacNameProvider? = null
    @JvmField var v: AlmanacNameProvider? = null
    @JvmField var w: AlmanacNameProvider? = null
    @JvmField var x: AlmanacNameProvider? = null
    @JvmField var z: AlmanacNameProvider? = null
    @JvmField var A: AlmanacNameProvider? = null
    @JvmField var C: AlmanacNameProvider? = null

    private val ganZhi by lazy { AlmanacNameProvider("ganzhi") }
    private val luckyGods by lazy { AlmanacNameProvider("lucky_god") }
    private val labels by lazy { AlmanacNameProvider("label") }
    private val branches by lazy { AlmanacNameProvider("branch") }
    private val zodiac by lazy { AlmanacNameProvider("zodiac") }

    /** The sixty stem-branch pairs, Jiazi first. */
    @JvmStatic fun g(): AlmanacNameProvider = ganZhi

    /** The gods of wealth, joy and fortune (GodDirection.GOD_ constants). */
    @JvmStatic fun h(): AlmanacNameProvider = luckyGods

    /** Titles and explanations of the almanac's sections. */
    @JvmStatic fun i(): AlmanacNameProvider = labels

    /** The twelve earthly branches, Zi first. */
    @JvmStatic fun j(): AlmanacNameProvider = branches

    /** The zodiac animal of each earthly branch, Rat first. */
    @JvmStatic fun k(): AlmanacNameProvider = zodiac

    /** Hides the soft keyboard from [activity]'s window. */
    @JvmStatic
    fun e(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
