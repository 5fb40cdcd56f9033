/*
 * Gathers unrelated helpers: a lazily built map icon cached in mapIcon, comparator and
 * type-attribute builders, type-enhancement and type-expansion helpers, JVM name builders,
 * byte-buffer copy, read and slice helpers, coroutine resume and start helpers, serializer
 * lookups, and BufferHelpers, a BufferRecycler that keeps nothing. ByteChunk.readBuffer narrows
 * the destination's limit and then calls ByteBuffer.copyTo, which fills whatever space is left.
 * Both resumeCancellableWith and startCoroutine wrap errors with failure before handing them to a
 * continuation. withOrigin, substituteOrigin and unwrapOrigin work as a chain: substituteOrigin
 * unwraps the origin and passes the result to withOrigin.
 */
package app.buffers

import androidx.activity.v_2
import androidx.fragment.app.s_2
import androidx.transition.i0_2
import attributes.TypeAttributes
import builtins.LastNoteSyncMapper
import chunks.ByteChunk
import com.google.android.gms.ads.VideoController
import com.google.android.gms.internal.ads.gi_2
import com.google.android.gms.internal.ads.oi0
import com.google.android.gms.internal.ads.rf0
import com.google.android.gms.internal.ads.rh0
import continuations.Resumable
import dispatch.ContextState
import dispatch.DispatchedResumable
import flags.FlagSupplier
import graphics.Colors
import graphics.SolidPaint
import kotlinx.serialization.KSerializer
import app.measurement.EventSource
import measurement.MeasurementConfig
import members.CallableMember
import model.ParameterRef
import results.Outcome
import app.sort.SelectorComparator
import support.Helpers
import tasks.ContextUpdates
import tasks.QueuedTask
import text.SlashJoiner
import typeinfo.ClassInfo
import typeinfo.TypeInfo
import typemarkers.AtomicTypeMarker
import typemarkers.TypeMarker
import types.BasicType
import types.BoundedType
import types.EnhancedBasicType
import types.EnhancedBoundedType
import types.EnhancedType
import types.KotlinType
import types.ReminderSettingsPreferencesRepositoryImpl
import typesystem.TypeChecks
import typesystem.TypeOperations
import vector.FillTypes
import vector.PathCommands
import vector.VectorIcon
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.HashSet
import java.util.LinkedHashSet

/**
 * Cache for filledMapIcon: it stays null until the first read, and setting it back to null makes
 * the next read build the icon again.
 */
var mapIcon: VectorIcon? = null

val filledMapIcon: VectorIcon
    get() {
        // Once an icon is cached, it is returned without building the path again.
        val current = mapIcon
        if (current != null) {
            return current
        }
        val builder = VectorIcon.Builder("Filled.Map")
        FillTypes.DEFAULT
        val fill = SolidPaint(Colors.black)
        // Two closed subpaths: the outer outline, then a second one started by moveTo(15.0f,
        // 19.0f).
        val path = PathCommands().apply {
            moveTo(20.5f, 3.0f)
            lineToRelative(-0.16f, 0.03f)
            lineTo(15.0f, 5.1f)
            lineTo(9.0f, 3.0f)
            lineTo(3.36f, 4.9f)
            curveToRelative(-0.21f, 0.07f, -0.36f, 0.25f, -0.36f, 0.48f)
            verticalLineTo(20.5f)
            curveToRelative(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f)
            lineToRelative(0.16f, -0.03f)
            lineTo(9.0f, 18.9f)
            lineToRelative(6.0f, 2.1f)
            lineToRelative(5.64f, -1.9f)
            curveToRelative(0.21f, -0.07f, 0.36f, -0.25f, 0.36f, -0.48f)
            verticalLineTo(3.5f)
            curveToRelative(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f)
            close()
            moveTo(15.0f, 19.0f)
            lineToRelative(-6.0f, -2.11f)
            verticalLineTo(5.0f)
            lineToRelative(6.0f, 2.11f)
            verticalLineTo(19.0f)
            close()
        }
        VectorIcon.Builder.addPath(builder, path.nodes, fill)
        // The built icon is stored before it is returned, so later reads reuse the same instance.
        return builder.build().also { mapIcon = it }
    }


/**
 * BufferHelpers has no fields, so these separate instances all behave the same.
 */
val sharedInstance = BufferHelpers()
val sharedInstanceB = BufferHelpers()
val pool = gi_2(5)
val EMPTY_BYTES = ByteArray(0)


val sharedInstanceF = BufferHelpers()

/**
 * Builds a comparator from the given selectors; at least one selector is required.
 */
fun combine(vararg selectors: (Any?) -> Comparable<*>?): SelectorComparator {
    // An empty selector list throws IllegalArgumentException.
    require(selectors.isNotEmpty())
    return SelectorComparator(selectors)
}

fun typeAttributes(
    usage: Int,
    forAnnotation: Boolean = false,
    raw: Boolean = false,
    bound: ParameterRef? = null,
): TypeAttributes {
    // The bound is passed through v_2.u only when one is given; otherwise null is passed.
    val visited = if (bound != null) v_2.u(bound) else null
    // 34 is the defaults mask for the constructor arguments that are not passed.
    return TypeAttributes(usage, raw, forAnnotation, visited, 34)
}

/**
 * An enhanced type is first unwrapped to its base, so wrappers never nest. A null origin, or an
 * origin equal to this, returns the type unchanged. Only BasicType and BoundedType can be wrapped;
 * any other type throws NoWhenBranchMatchedException.
 */
fun ReminderSettingsPreferencesRepositoryImpl.withOrigin(origin: KotlinType?): ReminderSettingsPreferencesRepositoryImpl = when {
    this is EnhancedType -> baseType().withOrigin(origin)
    origin != null && origin != this -> when (this) {
        is BasicType -> EnhancedBasicType(this, origin)
        is BoundedType -> EnhancedBoundedType(this, origin)
        else -> throw NoWhenBranchMatchedException()
    }
    else -> this
}

/**
 * The identity check returns 0 for the same reference, including two nulls. Otherwise null sorts
 * before any non-null value.
 */
fun compareNullable(first: Comparable<Any?>?, second: Comparable<Any?>?): Int {
    if (first === second) {
        return 0
    }
    if (first == null) {
        return -1
    }
    if (second == null) {
        return 1
    }
    return first.compareTo(second)
}

/**
 * Expands [type] through type parameters and inline classes, recording visited constructors
 * in [seen]; returns null when a constructor is met again.
 */
fun resolveRecursive(type: TypeMarker, seen: HashSet<Any?>): TypeMarker? {
    val ops = TypeOperations.instance
    val key = ops.constructorOf(type)
    // A constructor that was already visited makes seen.add return false, which ends a cycle with
    // null. The set is never cleared during the walk.
    if (!seen.add(key)) return null

    val pending = TypeChecks.Default.typeParameterOf(key)
    if (pending != null) {
        // A type parameter is expanded through its upper bound, and a null from the recursive call
        // passes straight up.
        val next = TypeChecks.Default.upperBoundOf(pending)

        val recursive = resolveRecursive(next, seen) ?: return null

        val pendingSpecial = TypeChecks.Default.isInlineClass(ops.constructorOf(next)) ||
            (next is AtomicTypeMarker && TypeChecks.Default.isPrimitive(next))

        when {
            // A nullable parameter whose bound is an inline class or primitive, and whose
            // expansion is primitive, returns the nullable bound rather than the primitive.
            recursive is AtomicTypeMarker && TypeChecks.Default.isPrimitive(recursive) &&
                TypeChecks.Default.isNullable(type) && pendingSpecial -> {
                return ops.makeNullable(next)
            }

            // The parameter's marked nullability is carried onto an expansion that is not
            // nullable.
            !TypeChecks.Default.isNullable(recursive) && ops.isMarkedNullable(type) -> {
                return ops.makeNullable(recursive)
            }
        }

        return recursive
    }

    // Types that are neither type parameters nor inline classes are returned unchanged.
    if (!TypeChecks.Default.isInlineClass(key)) return type

    val inner = TypeChecks.Default.underlyingTypeOf(type) ?: return null

    val approximated = resolveRecursive(inner, seen) ?: return null

    // A nullable inline type whose expansion is already nullable or primitive is kept as itself;
    // any other expansion is made nullable.
    if (TypeChecks.Default.isNullable(type)) {
        if (TypeChecks.Default.isNullable(approximated) ||
            approximated is AtomicTypeMarker && TypeChecks.Default.isPrimitive(approximated)
        ) {
            return type
        }
        return ops.makeNullable(approximated)
    }

    return approximated
}

/**
 * Wraps each argument list as a constructor descriptor, for example "I" becomes "<init>(I)V".
 */
fun toConstructorDescriptors(vararg descriptors: String): Array<String> =
    descriptors.map { "<init>($it)V" }.toTypedArray()

/**
 * Copies bytes of this buffer, starting at [offset], until [destination] has no space left.
 */
fun ByteBuffer.copyTo(destination: ByteBuffer, offset: Int) {
    // Copies exactly destination.remaining() bytes. The source offset is absolute, and this
    // buffer's position is neither read nor changed.
    val len = destination.remaining()
    if (hasArray() && !isReadOnly && destination.hasArray() && !destination.isReadOnly) {
        val destPosition = destination.position()
        System.arraycopy(
            array(),
            arrayOffset() + offset,
            destination.array(),
            destination.arrayOffset() + destPosition,
            len,
        )
        // System.arraycopy does not move buffer positions, so the destination position is advanced
        // by hand; put in the other branch advances it itself.
        destination.position(destPosition + len)
    } else {
        val src = duplicate()
        // The limit is set before the position, so an offset past the old limit is not rejected.
        src.limit(len + offset)
        src.position(offset)
        destination.put(src)
    }
}

fun failure(exception: Throwable): Outcome.Failure = Outcome.Failure(exception)

/**
 * Counts the member's parameters.
 */
fun CallableMember.sizeOf(): Int = parameters().size

/**
 * If origin is not enhanced, withOrigin receives null and returns this, or the base type when this
 * is enhanced.
 */
fun ReminderSettingsPreferencesRepositoryImpl.substituteOrigin(origin: KotlinType): ReminderSettingsPreferencesRepositoryImpl = withOrigin(origin.unwrapOrigin())

/**
 * Returns null for any type that is not an EnhancedType.
 */
fun KotlinType.unwrapOrigin(): KotlinType? {
    val enhanced = this as? EnhancedType
    return enhanced?.enhancementType()
}

fun javaFunctionName(name: String): String = SlashJoiner.join("java/util/function/", name)

fun javaLangName(name: String): String = SlashJoiner.join("java/lang/", name)

fun javaUtilName(name: String): String = SlashJoiner.join("java/util/", name)

/**
 * Insertion order is kept and duplicates are dropped: ("X", "a", "b", "a") gives {"X.a", "X.b"}.
 */
fun qualifiedNames(internalName: String, vararg methods: String): LinkedHashSet<String> {
    return LinkedHashSet<String>().apply {
        for (method in methods) {
            add("$internalName.$method")
        }
    }
}

fun javaLangMembers(internalName: String, vararg methods: String) = qualifiedNames(javaLangName(internalName), *methods)

fun javaUtilMembers(internalName: String, vararg methods: String) = qualifiedNames(javaUtilName(internalName), *methods)

fun InputStream.readAllBytes(): ByteArray {
    // The initial capacity is the larger of DEFAULT_BUFFER_SIZE and available(). The loop stops
    // only when read returns -1.
    val baos = ByteArrayOutputStream(Math.max(DEFAULT_BUFFER_SIZE, available()))
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var read = read(buffer)
    while (read >= 0) {
        baos.write(buffer, 0, read)
        read = read(buffer)
    }
    return baos.toByteArray()
}

/**
 * Reads the next bytes as a new buffer's content and advances the reading position.
 */
fun ByteChunk.readBuffer(
    destination: ByteBuffer,
    byteCount: Int,
) {
    val data = this.memory
    val dataStart = this.state.readPosition
    // Readable bytes are writePosition minus readPosition. For example, positions 10 and 30 with
    // byteCount 25 leave 20 bytes, which throws EOFException.
    if (state.writePosition - dataStart < byteCount) {
        throw EOFException("Not enough bytes to read a buffer content of size $byteCount.")
    }
    val existingLimit = destination.limit()
    try {
        // Narrowing the limit makes destination.remaining() equal byteCount, so copyTo copies
        // exactly that many bytes.
        destination.limit(destination.position() + byteCount)
        data.copyTo(destination, dataStart)
    } finally {
        // The caller's limit is restored even if the copy throws; the destination position stays
        // advanced by byteCount.
        destination.limit(existingLimit)
    }
    // The read position moves forward only after a copy that succeeded.
    this.discard(byteCount)
}

fun QueuedTask.resumeCancellableWith(delegate: Resumable, undispatched: Boolean) {
    // The state is taken once, then turned into either an Outcome.Failure or the success value.
    val state = takeState()
    val exceptionOrNull = exceptionOf(state)
    val result = if (exceptionOrNull != null) {
        failure(exceptionOrNull)
    } else {
        successValueOf(state)
    }

    if (undispatched) {
        // In undispatched mode the delegate must be a DispatchedResumable, or the cast throws
        // ClassCastException.
        val dispatched = delegate as DispatchedResumable
        val uCont = dispatched.delegate
        val marker = dispatched.contextMarker
        val ctx = uCont.context
        val oldValue = ContextState.update(ctx, marker)
        // No tracker is created when the previous context value is NONE.
        val undispatchedD = if (oldValue !== ContextState.NONE) ContextUpdates.forUndispatched(uCont, ctx, oldValue) else null
        try {
            dispatched.delegate.resumeWith(result)
        } finally {
            // The old context is restored when there is no tracker, or when the tracker's
            // clearContext returns true.
            if (undispatchedD == null || undispatchedD.clearContext()) {
                ContextState.restore(ctx, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

/**
 * Looks up the serializer for [type]; fails for a type without one.
 */
fun s_2.serializerFor(type: TypeInfo): KSerializer<*> {
    // A null lookup ends in a thrown exception, after the oi0 calls run on the type's class info.
    val serializer = i0_2.G(this, type, true)
    if (serializer == null) {
        val classInfo = oi0.d(type)
        oi0.e(classInfo)
        throw NullPointerException()
    }
    return serializer
}

/**
 * Returns the generated serializer of this class, or else the built-in one if there is any.
 */
fun ClassInfo<*>.serializerForClass(): KSerializer<*>? =
    Helpers.generatedSerializer(this)
        ?: LastNoteSyncMapper.serializers[this]

/**
 * Creates a sub-buffer of this buffer with [range] bytes starting at [start]; the position
 * and limit of this buffer are left unchanged.
 */
fun ByteBuffer.slice(start: Int, range: Int): ByteBuffer {
    // The duplicate shares content with this buffer but has its own position and limit. For
    // example, slice(4, 8) returns a buffer whose index 0 is byte 4 and whose capacity is 8.
    val dup = duplicate()
    dup.position(start)
    dup.limit(start + range)
    return dup.slice()
}

fun ((Any?, Any?) -> Any?).startCoroutine(
    receiver: Any?,
    completion: Resumable,
) {
    try {
        rf0.e(Helpers.prepare(Helpers.createTask(receiver, completion, this)), Unit, null)
    } catch (e: Throwable) {
        val failed = failure(e)
        completion.resumeWith(failed)
        throw e
    }
}

/**
 * Any value that is not an Outcome.Failure is ignored.
 */
fun Any?.throwIfFailed() {
    if (this is Outcome.Failure) {
        throw exception
    }
}

/**
 * Heap buffer source that keeps nothing for reuse; also serves as a video playback callback
 * and as a config source.
 */
class BufferHelpers : BufferRecycler, rh0, EventSource {

    /**
     * Returned buffers are simply dropped.
     */
    override fun recycle(buffer: ByteBuffer) {}

    /**
     * Each call returns a new heap buffer with position 0 and limit equal to size.
     */
    override fun allocate(size: Int): ByteBuffer {
        val buffer = ByteBuffer.allocate(size)
        EMPTY
        return buffer
    }

    override fun loadConfig(): Any? {
        MeasurementConfig.entries
        return FlagSupplier.instance.get().value()
    }

    override fun zza(lifecycleEvent: Any?) {
        // A non-callback argument throws ClassCastException; otherwise onVideoPlay is always
        // called.
        when (lifecycleEvent as VideoController.VideoLifecycleCallbacks) {
            else -> lifecycleEvent.onVideoPlay()
        }
    }

}
