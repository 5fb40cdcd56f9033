/*
 * Groups unrelated static helpers under one class that also implements four interfaces with small
 * overrides. The companion holds named xx.v_2 state tokens, three MiscUtils instances, Android
 * attribute arrays and stand-alone helpers: placeholder message formatting (formatMessage feeding
 * each argument to appendSafely), ASCII case helpers, coroutine and channel cancellation,
 * exception routing, copying packet chunks into a ByteBuffer, and validating a JSON configuration
 * builder. The helpers do not call each other except formatMessage into appendSafely, isValueClass
 * and isTypeAliasOfClass into each other, and cancelConsumer's wrapping. The one piece of shared
 * mutable state is rg_2.h, which resolveImageLoader fills at most once while holding a lock on
 * rg_2.g.
 */
package androidx.activity

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.v0_2
import androidx.compose.ui.viewinterop.AndroidViewHolder
import bg.w_2
import bw.z_2
import bx.i0_2
import com.google.android.gms.internal.ads.gi_2
import com.google.android.gms.internal.ads.ng0
import com.google.android.gms.internal.ads.rg_2
import com.google.android.gms.internal.ads.rh0
import com.google.android.gms.internal.ads.wc_2
import com.google.firebase.storage.StorageRegistrar
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import app.descriptor.x0_2
import nd.ea_2
import nd.fa_2
import o0.h3_2
import sx.d0_2
import sx.e0_2
import sx.f2_2
import sx.m1_2
import sx.s0_2
import app.measurement.b0_2
import com.velrobex.francecalendar.R

/** Miscellaneous utilities. */
class MiscUtils : rh0, bg.e_2, sc.i_2, b0_2 {

    /**
     * JvmField turns each val into a plain static field for Java callers, with no getter.
     */
    companion object {

        /**
         * Each state is its own xx.v_2 instance built only from its label string.
         */
        @JvmField
        val ENQUEUE_FAILED_STATE: xx.v_2 = xx.v_2("ENQUEUE_FAILED")
        @JvmField
        val OFFER_FAILED_STATE: xx.v_2 = xx.v_2("OFFER_FAILED")

        @JvmField
        val EMPTY_STATE: xx.v_2 = xx.v_2("EMPTY")
        @JvmField
        val OFFER_SUCCESS_STATE: xx.v_2 = xx.v_2("OFFER_SUCCESS")
        @JvmField
        val POLL_FAILED_STATE: xx.v_2 = xx.v_2("POLL_FAILED")
        @JvmField
        val ON_CLOSE_HANDLER_INVOKED_STATE: xx.v_2 = xx.v_2("ON_CLOSE_HANDLER_INVOKED")

        /**
         * migrationInstance, serializerInstance and defaultInstance are three separate objects;
         * MiscUtils has no fields, so all three answer the overrides below the same way.
         */
        @JvmField
        val migrationInstance: MiscUtils = MiscUtils()

        /**
         * The scope given to d4.b_2 combines the s0_2.c dispatcher with the job from wc_2.c()
         * through mu.f_2.a_2.a and is wrapped by at.p.c; name and produceMigrations pass through
         * unchanged.
         */
        fun createDataStore(name: String, produceMigrations: Function1<Context, List<*>>): d4.b_2 {
            val dispatcher: yx.b_2 = s0_2.c
            val job: f2_2 = wc_2.c()
            val scope: xx.f_2 = at.p.c(mu.f_2.a_2.a(dispatcher, job))
            return d4.b_2(name, produceMigrations, scope)
        }

        @JvmField
        val serializerInstance: MiscUtils = MiscUtils()


        @JvmField
        val defaultInstance: MiscUtils = MiscUtils()

        @JvmField
        val defaultAttributes: gi_2 = gi_2(0)

        /**
         * Positions follow the listed order: name at 0, id at 1, tag at 2; ATTRS_NAME_TAG drops
         * id, so tag sits at index 1 there.
         */
        @JvmField
        val ATTRS_NAME_ID_TAG: IntArray = intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)


        @JvmField val ATTRS_NAME_TAG = intArrayOf(android.R.attr.name, android.R.attr.tag)

        /**
         * Left and top come from the packed Long position via d1.c_2.e and d1.c_2.f; the size
         * comes from the holder's measured size, which is zero until the view has been measured.
         */
        fun layoutViewHolder(holder: AndroidViewHolder, node: t1.b0_2) {
            val position: Long = an.a_2.l(node.B.b)
            val left = bi.b_2.f(d1.c_2.e(position))
            val top = bi.b_2.f(d1.c_2.f(position))
            holder.layout(
                left,
                top,
                left + holder.measuredWidth,
                top + holder.measuredHeight,
            )
        }

        /**
         * The checks run in order, so a non-null transform is used even for a null value; a Char
         * goes through append(Char) rather than being turned into a String first.
         */
        @Throws(IOException::class)
        fun appendValue(appendable: Appendable, value: Any?, transform: Function1<Any?, CharSequence>?) {
            appendable.apply {
                when {
                    transform != null -> append(transform(value))
                    value == null -> append(null as CharSequence?)
                    value is CharSequence -> append(value)
                    value is Char -> append(value)
                    else -> append(value.toString())
                }
            }
        }

        /**
         * Replaces each `{}` in [message] with the next argument. A trailing [Throwable]
         * argument is split off the argument array.
         */
        fun formatMessage(message: String?, args: Array<Any?>?): yy.a_2 {
            // lastEntry stays null for a null or empty args array, so no Throwable is split off in
            // those cases.
            val lastEntry: Any? = if (args != null && args.isNotEmpty()) args[args.size - 1] else null
            val throwable: Throwable? = lastEntry as? Throwable
            val trimmedCopy: Array<Any?>? = if (throwable != null) {
                if (args == null || args.isEmpty()) {
                    throw IllegalStateException("non-sensical empty or null argument array")
                }

                val trimmedLen: Int = args.size - 1

                // A lone Throwable argument leaves an empty array here, not null, so the loop
                // below runs zero times and the message is copied through unchanged.
                val trimmed: Array<Any?> = arrayOfNulls<Any>(trimmedLen)

                if (trimmedLen > 0) {
                    System.arraycopy(args, 0, trimmed, 0, trimmedLen)
                }

                trimmed
            } else {
                args
            }

            // A null message skips formatting but still returns the trimmed arguments; null
            // arguments return the message as is.
            if (message == null) {
                return yy.a_2(null, trimmedCopy)
            }

            if (trimmedCopy == null) {
                return yy.a_2(message, null)
            }

            // The extra 50 characters are headroom for the substituted text.
            val sbuf: StringBuilder = StringBuilder(message.length + 50)
            var j: Int = 0
            val L: Int = trimmedCopy.size
            var i: Int = 0
            // i counts arguments consumed and j is where the next search in message starts.
            while (i < L) {
                val index: Int = message.indexOf("{}", j)
                // With no placeholder left, j == 0 means none was ever found, so the original
                // string is returned; otherwise the unscanned tail is appended. Extra arguments
                // are not inserted but stay in the result.
                if (index == -1) {
                    if (j == 0) {
                        return yy.a_2(message, trimmedCopy)
                    }

                    sbuf.append(message, j, message.length)
                    return yy.a_2(sbuf.toString(), trimmedCopy)
                } else {
                    // One backslash before {} escapes it: "a\{}b" with ["x"] appends "a" and "{",
                    // drops the backslash, sets j past "{" and undoes i, giving "a{}b" with x
                    // unused. Two backslashes keep one: "a\\{}b" gives "a\xb".
                    if (index != 0 && message[index - 1] == '\\') {
                        if (!(index >= 2 && message[index - 2] == '\\')) {
                            i--
                            sbuf.append(message, j, index - 1)
                            sbuf.append('{')
                            j = index + 1
                        } else {
                            sbuf.append(message, j, index - 1)
                            appendSafely(sbuf, trimmedCopy[i], HashMap())
                            j = index + 2
                        }
                    } else {
                        // normal case
                        sbuf.append(message, j, index)
                        // Each argument gets a fresh seen map, so cycle tracking never spans two
                        // arguments.
                        appendSafely(sbuf, trimmedCopy[i], HashMap())
                        j = index + 2
                    }
                }

                i++
            }

            // Placeholders beyond the argument count stay literal: "{} and {}" with ["a"] gives "a
            // and {}".
            sbuf.append(message, j, message.length)

            return yy.a_2(sbuf.toString(), trimmedCopy)
        }

        /**
         * The !! throws NullPointerException when scope.h() has no element for the m1_2.b_2.a key;
         * the element is then cast to sx.t_2 before j() is called.
         */
        fun cancelJob(scope: qs.c_2) {
            val job = scope.h().i(m1_2.b_2.a)!!
            (job as sx.t_2).j()
        }

        /**
         * j() runs on builder.a before l is set, and the same builder is returned for chaining.
         */
        fun sealBuilder(builder: ku.f_2): ku.f_2 {
            builder.a.run { j(); l = true }
            return builder
        }

        /**
         * Cancels [channel] with an optional [cause].
         * An exceptional [cause] is wrapped into a cancellation exception with an attached original [cause].
         */
        fun cancelConsumer(channel: ux.p<*>, cause: Throwable?) {
            val exception = when {
                cause == null -> null
                cause is CancellationException -> cause
                else -> z_2.b("Channel was consumed, consumer had failed", cause)
            }
            channel.c(exception)
        }

        /**
         * Only a first character in a to z changes: "abc" becomes "Abc", while "élan" and "" come
         * back unchanged.
         */
        fun String.capitalizeFirst(): String {
            return if (this.isEmpty()) { this }
                   else {
                       if (get(0) in 'a'..'z') { this[0].uppercaseChar() + substring(1) }
                       else { this }
            }
        }

        /**
         * Only A to Z shift by the fixed code distance to a to z; other characters, including
         * non-ASCII letters, are copied as is, so "ÄBc" becomes "Äbc" regardless of locale.
         */
        fun lowercaseAscii(s: String): String {
            val builder = StringBuilder(s.length)
            for (i in s.indices) {
                val char = s[i]
                builder.append(if (char in 'A'..'Z') char + ('a' - 'A') else char)
            }
            return builder.toString()
        }


        /**
         * index must be inside s, or the lookup throws StringIndexOutOfBoundsException; only ASCII
         * capitals count.
         */
        fun isUpperAt(index: Int, s: String): Boolean {
            val char = s[index]
            return char in 'A'..'Z'
        }

        /**
         * Java sees a static dispatchResult(receiver, result); both int arguments to a are fixed
         * at zero.
         */
        @JvmStatic
        @JvmName("dispatchResult")
        fun r2.h_2.dispatchResult(result: r2.i_2.a_2) {
            this.a(result, 0, 0)
        }

        /**
         * This and isValueClass call each other: an alias is expanded by f.g_2.p and rechecked, so
         * chains of aliases resolve one step at a time and stop at the first descriptor that is
         * not an x0_2.
         */
        fun isTypeAliasOfClass(type: i0_2): Boolean {
            val typeAlias: x0_2 = (type.U0().o() as? x0_2) ?: return false

            return isValueClass(f.g_2.p(typeAlias))
        }

        /**
         * True when the descriptor is non-null, passes nw.k_2.b and rw.a_2.g does not return
         * iv.o_2.g; otherwise the alias path decides.
         */
        fun isValueClass(type: i0_2): Boolean {
            val descriptor: lv.h_2? = type.U0().o()
            return (descriptor != null && nw.k_2.b(descriptor) &&
                    rw.a_2.g(descriptor as lv.e_2) != iv.o_2.g) || isTypeAliasOfClass(type)
        }

        /**
         * Null prints as "null"; for non-arrays any Throwable from toString is reported through
         * yy.e_2.b and replaced by a marker, so one bad argument does not stop the whole message.
         */
        fun appendSafely(builder: StringBuilder, o: Any?, seen: HashMap<Any?, Any?>) {
            if (o == null) {
                builder.append("null")
                return
            }

            if (!o.javaClass.isArray) {
                try {
                    builder.append(o.toString())
                } catch (t: Throwable) {
                    yy.e_2.b("SLF4J: Failed toString() invocation on an object of type [" + o.javaClass.name + "]", t)
                    builder.append("[FAILED toString()]")
                }
            } else when (o) {
                is BooleanArray -> {
                    builder.append('[')
                    for (i in o.indices) {
                        builder.append(o[i])
                        if (i != o.size - 1) {
                            builder.append(", ")
                        }
                    }
                    builder.append(']')
                }
                is ByteArray -> {
                    builder.append('[')
                    for (i in o.indices) {
                        builder.append(o[i].toInt())
                        if (i != o.size - 1) {
                            builder.append(", ")
                        }
                    }
                    builder.append(']')
                }
                is CharArray -> {
                    builder.append('[')
                    for (i in o.indices) {
                        builder.append(o[i])
                        if (i != o.size - 1) {
                            builder.append(", ")
                        }
                    }
                    builder.append(']')
                }
                is ShortArray -> {
                    builder.append('[')
                    for (i in o.indices) {
                        builder.append(o[i].toInt())
                        if (i != o.size - 1) {
                            builder.append(", ")
                        }
                    }
                    builder.append(']')
                }
                is IntArray -> {
                    builder.append('[')
                    for (i in o.indices) {
                        builder.append(o[i])
                        if (i != o.size - 1) {
                            builder.append(", ")
                        }
                    }
                    builder.append(']')
                }
                is LongArray -> {
                    builder.append('[')
                    for (i in o.indices) {
                        builder.append(o[i])
                        if (i != o.size - 1) {
                            builder.append(", ")
                        }
                    }
                    builder.append(']')
                }
                is FloatArray -> {
                    builder.append('[')
                    for (i in o.indices) {
                        builder.append(o[i])
                        if (i != o.size - 1) {
                            builder.append(", ")
                        }
                    }
                    builder.append(']')
                }
                is DoubleArray -> {
                    builder.append('[')
                    for (i in o.indices) {
                        builder.append(o[i])
                        if (i != o.size - 1) {
                            builder.append(", ")
                        }
                    }
                    builder.append(']')
                }
                else -> {
                    builder.append('[')
                    o as Array<*>
                    if (!seen.containsKey(o)) {
                        seen[o] = null
                        for (i in o.indices) {
                            val currentElement = o[i]
                            appendSafely(builder, currentElement, seen)
                            if (i != o.size - 1) {
                                builder.append(", ")
                            }
                        }
                        // allow repeats in siblings
                        seen.remove(o)
                    } else {
                        builder.append("...")
                    }
                    builder.append(']')
                }
            }
        }

        /**
         * Chunks are taken from packet.s() until the buffer is full or s() returns null; readCount
         * is the e - d span still unread in the chunk.
         */
        fun fillBuffer(packet: et.k_2, buffer: ByteBuffer) {
            while (buffer.hasRemaining()) {
                val chunk: ft.a_2 = packet.s() ?: break
                val potentialCout = buffer.remaining()
                val state: et.g_2 = chunk.b
                val readCount = state.e - state.d

                // When the chunk holds more than fits, only the fitting bytes are copied,
                // chunk.b.d is recorded in packet.b.c, and the chunk is not passed to packet.z;
                // with a 10-byte buffer and chunks of 6 and 8 bytes, all 6 are copied, then 4 of
                // the 8.
                if (potentialCout < readCount) {
                    bt.b_2.t(chunk, buffer, potentialCout)
                    packet.b.c = chunk.b.d
                    break
                }

                bt.b_2.t(chunk, buffer, readCount)
                packet.z(chunk)
            }

            // Space still left means the packet ran out first; the message reports how many bytes
            // were missing.
            if (buffer.hasRemaining()) {
                throw EOFException("Not enough data in packet to fill buffer: ${buffer.remaining()} more bytes required")
            }
        }

        /**
         * A handler found under d0_2.a_2.a gets the exception, and the return inside let leaves
         * the whole function. If that handler throws a different Throwable, a RuntimeException
         * carrying it as cause is built, the original is passed to wc_2.d with it, and the wrapper
         * goes to e0_2.a; if it rethrows the same exception, that exception goes there unchanged.
         */
        fun handleCoroutineException(context: mu.f_2, exception: Throwable) {
            var error = exception
            // Invoke an exception handler from the context if present
            try {
                context.i(d0_2.a_2.a)?.let {
                    it.F0(context, error)
                    return
                }
            } catch (t: Throwable) {
                if (error !== t) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    wc_2.d(wrapped, error)
                    error = wrapped
                }
                e0_2.a(context, error)
                return
            }

            e0_2.a(context, error)
        }

        /**
         * A value supplied for key wins; otherwise rg_2.h is read without the lock, and only if
         * still null is it checked again under rg_2.g, so at most one thread builds it. The
         * application context's own a() is preferred when it is a w7.h_2, else gk.a_2.o builds
         * one, and later calls reuse the cached value.
         */
        fun resolveImageLoader(key: h3_2<*>, composer: o0.i_2): w7.g_2 {
            return composer.l(key) as w7.g_2? ?: (composer.l(v0_2.b_4) as Context).let { context ->
                rg_2.h ?: synchronized(rg_2.g) {
                    rg_2.h ?: ((context.applicationContext as? w7.h_2)?.a() ?: gk.a_2.o(context)).also { rg_2.h = it }
                }
            }
        }

        /**
         * Stored as a view tag under this id; a later call on the same view replaces the earlier
         * owner.
         */
        fun setBackPressedOwner(view: View, onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
            view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
        }

        /**
         * Collections.singleton gives an immutable one-element set and accepts null, matching the
         * T : Any? bound.
         */
        val <T : Any?> T.singletonSet: Set<T>
            get() = Collections.singleton(this)

        /**
         * Duplicates collapse and toSet keeps first-seen order; an empty vararg gives the shared
         * empty set.
         */
        fun setOfElements(vararg elements: Any?): Set<Any?> {
            return if (elements.size > 0) elements.toSet() else emptySet()
        }

        /**
         * Always throws: a null className means the discriminator was missing, otherwise the class
         * is named; baseClass.p() supplies the scope text.
         */
        fun throwPolymorphicError(
            className: String?,
            baseClass: cv.c_2<*>,
        ) {
            val scopeDetails: String = "in the scope of '${baseClass.p()}'"
            throw SerializationException(
                if (className != null) {
                    "Class '$className' is not registered for polymorphic serialization $scopeDetails.\nMark the base class as 'sealed' or register the serializer explicitly."
                } else {
                    "Class discriminator was missing and no default polymorphic serializers were registered $scopeDetails"
                }
            )
        }

        /**
         * initialize = false keeps static initializers from running; only ClassNotFoundException
         * becomes null, and other errors propagate.
         */
        fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? {
            return try {
                Class.forName(fqName, false, this)
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        /**
         * The builder starts from gy.a_2.d, the caller's lambda edits it, and the checks run
         * afterwards, so they see the final values; a failed require throws
         * IllegalArgumentException.
         */
        fun createJsonConfiguration(function1: Function1<gy.c_2, Unit>): gy.o_2 {
            val default: gy.a_2.a_3 = gy.a_2.d // Default

            val builder: gy.c_2 = gy.c_2(default)

            function1.invoke(builder)

            // With i set, j must still equal "type".
            require(
                !builder.i ||
                        builder.j == "type"
            ) {
                "Class discriminator should not be specified when array polymorphism is " +
                        "specified"
            }

            // When f is false, g must stay four spaces; when f is true, any other g must be
            // whitespace only, so "\t" passes but "  x" fails.
            if (!builder.f) {
                require(
                    builder.g == "    "
                ) {
                    "Indent should not be specified when default printing mode is used"
                }
            } else if (builder.g != "    ") {
                val value: String = builder.g

                require(value.all { char ->
                    char == ' ' || char == '\t' || char == '\r' || char == '\n'
                }) { "Only whitespace, tab, newline and carriage return are allowed as pretty print " +
                        "symbols. Had " + builder.g }
            }

            // Arguments go in the order gy.e_2 expects, not field order: c, d, e and f come before
            // b, and m is passed to gy.o_2 separately.
            return gy.o_2(gy.e_2(
                builder.a,
                builder.c,
                builder.d,
                builder.e,
                builder.f,
                builder.b,
                builder.g,
                builder.h,
                builder.i,
                builder.j,
                builder.k,
                builder.l,
            ), builder.m)
        }
    }

    /**
     * Returns null whatever the source.
     */
    override fun a(source: qc.d_2): Any? {
        return null
    }

    /**
     * Delegates to StorageRegistrar's component lambda with the given container.
     */
    override fun b(container: w_2): Any? {
        return StorageRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * The cast throws ClassCastException unless o is an ng0.
     */
    override fun zza(o: Any?) {
        (o as ng0).zzg()
    }

    /**
     * Reads ea_2.b.a.zza(), casts it to fa_2 and returns its zzb() value.
     */
    override fun zza_2(): Any? {
        return (ea_2.b.a.zza() as fa_2).zzb()
    }
}
