package com.google.android.gms.internal.ads

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads2.AdsManager

/**
 * The shared ads state that AdsInitializer sets, plus small state, scope and text-size helpers.
 */
object tr_2 {

    /** The ads manager. */
    @JvmField
    var d: AdsManager<*, *>? = null

    /** The application context the ads manager was set up with. */
    @JvmField
    var f_4: Context? = null

    /** The ad unit id. */
    @JvmField
    var g: String? = null

    /** Whether ads are enabled. */
    @JvmField
    var h: Boolean? = null

    /** The ads manager; AdsInitializer must have run. */
    @JvmStatic
    fun v(): AdsManager<*, *> = checkNotNull(d) { "AdsManager is not set: AdsInitializer has not run" }

    /** The coroutine scope tied to [owner]'s lifecycle. */
    @JvmStatic
    fun u(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun <T> B(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun <T> r(calculation: () -> T): State<T> = derivedStateOf(calculation)

    /**
     * A state that always holds the latest [value], remembered in [composer]'s current group:
     * the first call stores a new state, later calls update it.
     */
    @JvmStatic
    fun <T> K(value: T, composer: Composer): State<T> {
        val remembered = composer.rememberedValue()
        @Suppress("UNCHECKED_CAST")
        val state = if (remembered === Composer.Empty) {
            mutableStateOf(value).also { composer.updateRememberedValue(it) }
        } else {
            remembered as MutableState<T>
        }
        state.value = value
        return state
    }

    /** [value] scale-independent pixels. */
    @JvmStatic
    fun y(value: Int): TextUnit = value.sp

    /** [value] scale-independent pixels. */
    @JvmStatic
    fun w(value: Double): TextUnit = value.sp

    /** [value] scale-independent pixels, in packed form. */
    @JvmStatic
    fun x(value: Float): Long = I(value, SP_TYPE)

    /** Packs a text size: the unit type in the high 32 bits, the float bits of [value] below. */
    @JvmStatic
    fun I(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    private const val SP_TYPE = 0x1_0000_0000L
}
