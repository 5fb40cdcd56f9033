// Copies of library internals (kotlinx.coroutines, Compose, Firebase Realtime Database, protobuf,
// measurement flags, ads) that the shrinker had merged into app/core/AppHelpers.kt. No app caller uses
// them; the served libraries provide them. This file stays out of the build.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.transition.i0_2
import anim.AnimVector
import anim.TimedVectorSpec
import app.measurement.EventSource
import app.measurement.FlagRegistry
import bytes.ByteSequence
import com.google.android.gms.internal.ads.j8_2
import com.google.firebase.database.DatabaseException
import contracts.HelperContract
import flags.PrimaryFlags
import flowscope.CombineBlock
import flowscope.FlowScopeCoroutine
import graphics.ImageAsset
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import paths.DataPath
import tree.EmptyTreeNode
import tree.LongValueNode
import tree.NumberNode
import tree.PlaceholderNode
import tree.TextNode
import tree.TreeNode
import tree.TreeNodes
    /**
     * This reads LocalDensity.current, so it only works inside composition. The dp value is handed
     * to that density, and its Long result is returned unchanged.
     */
    @Composable
    fun rememberDpAsPx(dp: Float): Long {
        return LocalDensity.current.D(dp)
    }

    // Launches the handler with the given respawn state and closes over it once the job completes.
    @OptIn(ExperimentalStdlibApi::class)
    fun CoroutineScope.launchWithHandler(
        context: CoroutineContext,
        respawn: Respawn,
        resumeException: Boolean,
        handler: suspend CoroutineScope.() -> Unit,
    ): RespawnJob {
        // The dispatcher comes from the receiver scope's context, not from the context argument.
        // It is null when that scope has none.
        val dispatcher = coroutineContext[CoroutineDispatcher]
        val job = launch(context, block = RespawnLaunchBlock(resumeException, respawn, handler, dispatcher))
        // The completion handler is attached after launch. kotlinx runs it at once if the job has
        // already finished, so respawn is still handled for a job that ends before this line.
        job.invokeOnCompletion(RespawnCompletionHandler(respawn))
        return RespawnJob(job, respawn)
    }

    /**
     * The parameter name shadows the scope's coroutineContext only here, and launchWithHandler
     * still reads the dispatcher from the scope. resumeException goes into the new Respawn, while
     * launchWithHandler always receives true.
     */
    fun CoroutineScope.launchCoroutine(
        coroutineContext: CoroutineContext,
        resumeException: Boolean,
        handler: suspend CoroutineScope.() -> Unit,
    ): RespawnJob =
        launchWithHandler(coroutineContext, Respawn(resumeException), true, handler)

    // Runs the combining block in a scope bound to the caller's continuation.
    suspend fun combineFlows(
        arrayFactory: () -> Array<Any?>?,
        transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
        collector: FlowCollector<Any?>,
        flows: Array<out Flow<Any?>>,
    ): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
        val block = CombineBlock(null, arrayFactory, transform, collector, flows)
        // The flow scope reuses the caller's continuation and context, so the combining work runs
        // on behalf of the suspended caller.
        val scope = FlowScopeCoroutine(continuation, continuation.context)
        val result = i0_2.K(scope, scope, block)
        // A suspended marker is passed back so that the caller suspends. Any other result means
        // the work finished in place, and Unit is returned instead of that result.
        if (result === COROUTINE_SUSPENDED) result else Unit
    }

    @JvmField
    var adManager: j8_2? = null

    @JvmField
    var cachedImage: ImageAsset? = null

    /**
     * Milliseconds are converted to nanoseconds; for example, 300 becomes 300,000,000. Durations
     * beyond about 9.2 trillion ms overflow Long.
     */
    fun TimedVectorSpec.calculateAnimationValue(
        durationMillis: Long,
        start: AnimVector,
        end: AnimVector,
        startVelocity: AnimVector,
    ): AnimVector = valueAtNanos(durationMillis * 1_000_000L, start, end, startVelocity)

    // A priority may only be empty, a number, a string or a deferred value, and has no priority itself.
    fun isValidPriority(node: TreeNode): Boolean {
        // Both conditions must hold. For example, a number node that carries its own priority
        // fails, and so does any node not of the four accepted kinds.
        return node.getPriority().isEmpty() &&
            (node.isEmpty() || node is NumberNode || node is TextNode || node is PlaceholderNode)
    }

    fun parsePriority(path: DataPath?, value: Any?): TreeNode {
        var node = TreeNodes.fromValue(value)
        // A Long value is turned into a double number node with empty priority; for example, 5
        // becomes 5.0. This lets whole-number priorities pass the check.
        if (node is LongValueNode) {
            node = NumberNode((node.value as Long).toDouble(), EmptyTreeNode.empty)
        }
        if (!isValidPriority(node)) {
            throw DatabaseException(
                buildString {
                    // The message names the path when one is given; otherwise it starts with
                    // "Node".
                    if (path != null) {
                        append("Path '$path'")
                    } else {
                        append("Node")
                    }
                    append(" contains invalid priority: Must be a string, double, ServerValue, or null")
                },
            )
        }
        return node
    }

    // Escapes the bytes as a C-style literal, using three-digit octal escapes for non-printable values.
    fun escapeBytes(bytes: ByteSequence): String {
        // The byte count is only the starting capacity, since escapes make the text longer.
        val builder = StringBuilder(bytes.size())
        for (i in 0 until bytes.size()) {
            val byteValue: Byte = bytes.byteAt(i)
            // Byte.toInt keeps the sign, so bytes from 0x80 upward arrive negative. They miss
            // every case and the printable range, and take the octal branch.
            when (byteValue.toInt()) {
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                12 -> builder.append("\\f")
                10 -> builder.append("\\n")
                13 -> builder.append("\\r")
                9 -> builder.append("\\t")
                11 -> builder.append("\\v")
                92 -> builder.append("\\\\")
                39 -> builder.append("\\\'")
                34 -> builder.append("\\\"")
                else -> {
                    if (byteValue >= 32 && byteValue <= 126) {
                        builder.append(byteValue.toInt().toChar())
                    } else {
                        builder.append('\\')
                        // The three octal digits come from bits 7-6, 5-3 and 2-0. The masks drop
                        // sign-extended bits, so 0 gives \000 and byte -1 gives \377.
                        builder.append((((byteValue.toInt() ushr 6) and 3) + 48).toChar())
                        builder.append((((byteValue.toInt() ushr 3) and 7) + 48).toChar())
                        builder.append(((byteValue.toInt() and 7) + 48).toChar())
                    }
                }
            }
        }
        return builder.toString()
    }

    override fun zza_2(): Any? {
        val flags: List<*> = FlagRegistry.flags
        // The returned value is read from the shared PrimaryFlags instance on every call; nothing
        // is cached here.
        return PrimaryFlags.instance.zza().zzh()
    }
