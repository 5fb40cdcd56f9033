/*
 * Gathers unrelated helpers on one singleton. These are layout-bounds calculations that climb a
 * node tree and map rectangles through its outermost node, a frame-length lookup over constant
 * MPEG tables, and a remember-with-restore routine for a Compose composer. There are also
 * colour-picker attribute arrays, a settings read through the remote config provider, and a
 * compare-and-set recorder that keeps the first exception. localBoundingBox and clippedBounds both
 * start from rootCoordinates. boundsInRoot and clippedBounds both unpack packed sizes as width in
 * the high 32 bits and height in the low 32 bits. getFrameLength reads only _MPEG1_samplingRates,
 * _MPEG1_bitrates and _MPEG1_frameLengths.
 */
package app.util

// Members that the obfuscated build had merged into LocaleUtils: copies of library internals (Compose
// layout coordinates and saveable registry, MP3 frame tables, colour picker attributes, remote
// config defaults). No caller uses them; this file stays out of the build.

import android.content.Context
import android.os.Build
import app.core.AppHelpers
import app.core.Deferred
import app.core.TaskScope
import com.google.android.gms.internal.ads.no_2
import com.google.android.gms.internal.ads.qo0
import com.google.android.gms.internal.ads.tr_2
import com.google.android.gms.internal.ads.v_2
import com.velrobex.francecalendar.R
import d1.PackedOffset
import d1.Rect
import i1.ResourceCache
import m3.LocaleListWrapper
import mu.TaskContext
import nd.RemoteConfigProvider
import o0.Composer
import o0.EffectUtils
import r1.NodeBase
import rs.LoadCoroutine
import sx.DispatcherHolder
import t1.SizedNode
import t1.WrapperNode
import app.measurement.ConfigDefaults
import app.measurement.EventSource
import uu.MessageChannel
import w0.AutoSaver
import w0.LocalRegistry
import w0.RegistryEntry
import w0.SaveableRegistry
import w0.ValueSaver
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

object LocaleUtilsLibraryCopies : EventSource {

    @JvmField
    var cache: ResourceCache? = null

    fun NodeBase.getTransitionDuration(): Long {
        return transitionDuration(PackedOffset.Zero)
    }

    /**
     * Starts a LoadCoroutine carrying the receiver scope and listener on
     * DispatcherHolder.dispatcher with the given context, and returns the task of the state that
     * launchCoroutine gives back.
     */
    fun TaskScope.launchInScope(
        context: TaskContext,
        start: Long?,
        listener: MessageChannel
    ): Deferred<Unit> {
        val state = AppHelpers.launchCoroutine(
            DispatcherHolder.dispatcher,
            context,
            true,
            LoadCoroutine(start, this, listener, null)
        )
        return state.task
    }

    @JvmField
    val sentinel = no_2(6)

    @JvmField
    val _bitrates = intArrayOf(1, 2, 3, 6)

    @JvmField
    val _MPEG1_samplingRates = intArrayOf(48000, 44100, 32000)

    @JvmField
    val _MPEG2_samplingRates = intArrayOf(24000, 22050, 16000)

    @JvmField
    val _channels = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

    /**
     * This table and _MPEG1_frameLengths both hold 19 entries, the bound getFrameLength checks
     * with bitrateIndex shr 1 < 19; changing either length needs that bound changed too.
     */
    @JvmField
    val _MPEG1_bitrates = intArrayOf(
        32,
        40,
        48,
        56,
        64,
        80,
        96,
        112,
        128,
        160,
        192,
        224,
        256,
        320,
        384,
        448,
        512,
        576,
        640
    )

    /**
     * Read only for 44100 Hz, where getFrameLength adds the low bit of bitrateIndex to the row
     * value and doubles the sum.
     */
    @JvmField
    val _MPEG1_frameLengths = intArrayOf(
        69,
        87,
        104,
        121,
        139,
        174,
        208,
        243,
        278,
        348,
        417,
        487,
        557,
        696,
        835,
        975,
        1114,
        1253,
        1393
    )

    @JvmField
    val colorPanelViewAttrs = intArrayOf(
        R.attr.cpv_borderColor,
        R.attr.cpv_colorShape,
        R.attr.cpv_showOldColor
    )

    @JvmField
    val colorPickerViewAttrs = intArrayOf(
        R.attr.cpv_alphaChannelText,
        R.attr.cpv_alphaChannelVisible,
        R.attr.cpv_borderColor,
        R.attr.cpv_sliderColor
    )

    @JvmField
    val colorPreferenceAttrs = intArrayOf(
        R.attr.cpv_allowCustom,
        R.attr.cpv_allowPresets,
        R.attr.cpv_colorPresets,
        R.attr.cpv_colorShape,
        R.attr.cpv_dialogTitle,
        R.attr.cpv_dialogType,
        R.attr.cpv_previewSize,
        R.attr.cpv_showAlphaSlider,
        R.attr.cpv_showColorShades,
        R.attr.cpv_showDialog
    )


    /**
     * With a parent, the bounds come from the parent's boundsIn for this node. Without one, the
     * box is the node's own measured size anchored at the origin: a packed size of
     * 0x0000006400000032 unpacks to 100 wide by 50 high.
     */
    fun SizedNode.boundsInRoot(): Rect {
        val wrapper = parent
        return if (wrapper != null) {
            wrapper.boundsIn(this, true)
        } else {
            val size = measuredSize
            Rect(
                left = 0f,
                top = 0f,
                right = (size shr Int.SIZE_BITS).toInt().toFloat(),
                bottom = (size and 0xffffffffL).toInt().toFloat()
            )
        }
    }

    /**
     * Asks the outermost node for this node's bounds directly, without the empty-area check and
     * corner transform that clippedBounds adds.
     */
    fun localBoundingBox(o: NodeBase): Rect = o.rootCoordinates().boundsIn(o, true)

    fun clippedBounds(o: NodeBase): Rect {
        val coordinates = o.rootCoordinates()
        // rootCoordinates is walked twice and yields the same node both times; coordinates
        // supplies the size and transform, and boundsInRoot the starting rectangle.
        val boundsInRoot = o.rootCoordinates()
        val rect = boundsInRoot.boundsIn(o, true)
        val packedSize = coordinates.packedSize()
        val width = (packedSize shr Int.SIZE_BITS).toInt().toFloat()
        val top = (packedSize and 0xffffffffL).toInt().toFloat()
        val left1 = v_2.i(rect.left, 0.0f, width)
        val top1 = v_2.i(rect.top, 0.0f, top)
        val right = v_2.i(rect.right, 0.0f, width)
        val bottom = v_2.i(rect.bottom, 0.0f, top)
        // If left equals right or top equals bottom after the v_2.i calls, the area is empty and
        // Rect.Zero is returned without transforming anything.
        if (left1 != right && top1 != bottom) {
            // All four corners are transformed and the result is the smallest axis-aligned box
            // holding them. A rotation or flip in the transform therefore still gives left no
            // greater than right and top no greater than bottom.
            val m = coordinates.transform(qo0.a(left1, top1))
            val q = coordinates.transform(qo0.a(right, top1))
            val s = coordinates.transform(qo0.a(right, bottom))
            val u = coordinates.transform(qo0.a(left1, bottom))
            return Rect(
                left = minOf(
                    minOf(minOf(PackedOffset.x(m), PackedOffset.x(q)), PackedOffset.x(u)),
                    PackedOffset.x(s)
                ),
                top = minOf(
                    minOf(minOf(PackedOffset.y(m), PackedOffset.y(q)), PackedOffset.y(u)),
                    PackedOffset.y(s)
                ),
                right = maxOf(
                    maxOf(maxOf(PackedOffset.x(m), PackedOffset.x(q)), PackedOffset.x(u)),
                    PackedOffset.x(s)
                ),
                bottom = maxOf(
                    maxOf(maxOf(PackedOffset.y(m), PackedOffset.y(q)), PackedOffset.y(u)),
                    PackedOffset.y(s)
                )
            )
        } else {
            return Rect.Zero
        }
    }

    /**
     * Climbs parent links to the topmost node. If that node is a WrapperNode, it then follows next
     * links and returns the last wrapper in that chain.
     */
    fun NodeBase.rootCoordinates(): NodeBase {
        var base: NodeBase = this
        while (true) {
            val wrapper = base.parent ?: break
            base = wrapper
        }
        if (base is WrapperNode) {
            var node = base as WrapperNode
            while (true) {
                val next = (node as WrapperNode).next ?: break
                node = next
            }
            return node
        }
        return base
    }

    // Returns -1 when either index is out of range.
    fun getFrameLength(samplingRateIndex: Int, bitrateIndex: Int): Int {
        // Accepts samplingRateIndex 0 to 2 and bitrateIndex 0 to 37, since 37 shr 1 is 18, the
        // last row of both 19-entry tables.
        if (samplingRateIndex in 0..2 && bitrateIndex >= 0 && bitrateIndex shr 1 < 19) {
            // Example for 44100 Hz (index 1): bitrateIndex 5 reads row 2, which is 104, adds its
            // low bit to make 105 and returns 210.
            if (_MPEG1_samplingRates[samplingRateIndex] == 44100) {
                val bFrameLengths = _MPEG1_frameLengths[bitrateIndex shr 1] + (bitrateIndex and 1)
                return bFrameLengths + bFrameLengths
            }
            // The other rates ignore the low bit: bitrateIndex 4 and 5 both read row 2, which is
            // 48, giving 288 at 32000 Hz and 192 at 48000 Hz.
            val bBitrates = _MPEG1_bitrates[bitrateIndex shr 1]
            return if (_MPEG1_samplingRates[samplingRateIndex] == 32000) {
                bBitrates * 6
            } else {
                bBitrates * 4
            }
        }
        return -1
    }

    // Bit 2 of [defaults] means no saver was supplied and the automatic one is used.
    fun rememberSaveableWithKeys(
        vararg inputs: Any?,
        saver: ValueSaver<Any>?,
        init: () -> Any?,
        composer: Composer,
        defaults: Int
    ): Any? {
        // saver may be null only when bit 2 is set; otherwise the cast to a non-null type at
        // finalSaver throws.
        var activeSaver = saver
        // The outer group opened here is closed by the final endReplaceableGroup, and each inner
        // group closes before the next opens, so group nesting stays balanced on every path.
        composer.startReplaceableGroup(441892779)
        if ((defaults and 2) != 0) {
            activeSaver = AutoSaver.saver as ValueSaver<Any>
        }
        var restored: Any? = null

        composer.startReplaceableGroup(1059366469)
        // The registry key is the composer's compound key hash in base 36 (a hash of 1295 gives
        // "zz"), so the key follows the call's place in the composition.
        val appKey = composer.compoundKeyHash
            .toString(36)
        composer.endReplaceableGroup()
        val finalSaver = activeSaver as ValueSaver<Any>

        val registry = composer.consume(LocalRegistry.local) as SaveableRegistry?

        val keys = arrayOf(*inputs)
        composer.startReplaceableGroup(-568225417)
        var invalid = false
        // changed is called for every input with no early exit, so the composer sees the same
        // number of checks on each pass even after one input has changed.
        for (input in keys) {
            invalid = invalid or composer.changed(input)
        }
        var value = composer.rememberedValue()
        // A new value is made only on the first pass, when the slot holds Composer.Empty, or after
        // an input changed; otherwise the remembered value is returned unchanged.
        if (invalid || value === Composer.Empty) {
            if (registry != null) {
                // A value stored under this key is restored through the saver first. init runs
                // only when there is no registry or no stored value, or when the saver restores
                // null.
                val stored = registry.consumeRestored(appKey)
                if (stored != null) {
                    restored = finalSaver.restore(stored)
                }
            }
            value = restored ?: init.invoke()
            composer.updateRememberedValue(value)
        }
        composer.endReplaceableGroup()
        // Without a registry, the value is remembered but never handed to a registry for saving.
        if (registry != null) {
            val saverState = tr_2.K(finalSaver, composer)
            val valueState = tr_2.K(value, composer)
            // The effect is keyed on the registry and the key, and its RegistryEntry gets the
            // current saver and value, each wrapped by tr_2.K.
            EffectUtils.disposableEffect(
                registry,
                appKey,
                RegistryEntry(registry, appKey, saverState, valueState),
                composer
            )
        }
        composer.endReplaceableGroup()
        return value
    }

    override fun getAdsSettings(): Any? {
        // Touches the defaults list so that it is initialised first.
        ConfigDefaults.defaults
        return RemoteConfigProvider.instance.current().readValue()
    }

    /**
     * Keeps only the first failure in name: the loop retries compareAndSet while the slot is empty
     * and stops once it holds any exception. If A is stored first, B's compareAndSet fails, get()
     * returns A, and B is dropped.
     */
    fun setFirstException(
        name: AtomicReference<RuntimeException?>,
        failure: RuntimeException
    ) {
        while (!name.compareAndSet(null, failure)) {
            if (name.get() != null) break
        }
    }
}
