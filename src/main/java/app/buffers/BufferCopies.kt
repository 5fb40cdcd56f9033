package app.buffers

import com.google.android.gms.internal.ads.wc_2
import java.nio.ByteBuffer
import java.nio.ByteOrder

val EMPTY: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)


/**
 * Copies bytes from [source] to [destination] in an optimized manner that will work with all
 * buffer types.
 */
fun copyBytes(
    source: ByteBuffer,
    destination: ByteBuffer,
    sourceOffset: Int,
    len: Int,
    destinationOffset: Int,
) {
    // Offsets are absolute indexes that ignore each buffer's position. Read-only buffers refuse
    // array(), so they take the duplicate path.
    if (source.hasArray() && destination.hasArray() && !source.isReadOnly && !destination.isReadOnly) {
        // Use byte[] for performance if we can.
        System.arraycopy(
            source.array(),
            source.arrayOffset() + sourceOffset,
            destination.array(),
            destination.arrayOffset() + destinationOffset,
            len,
        )
        return
    }

    // Duplicates carry their own position and limit, so neither caller buffer moves. For example,
    // offset 4 and len 10 copy source bytes 4 to 13.
    val src = source.duplicate()
    src.limit(sourceOffset + len)
    src.position(sourceOffset)
    val dst = destination.duplicate()
    dst.position(destinationOffset)
    dst.put(src)
}

fun copyBytesLong(
    source: ByteBuffer,
    destination: ByteBuffer,
    offset: Long,
    len: Long,
    destinationOffset: Long,
) {
    // Each value has to fit into an Int before the copy.
    if (offset >= Int.MAX_VALUE) {
        wc_2.j(offset, "offset")
        throw NullPointerException()
    }
    // The offset, length and destination offset are each checked against Int.MAX_VALUE before
    // narrowing.
    val intOffset = offset.toInt()
    if (len >= Int.MAX_VALUE) {
        wc_2.j(len, "length")
        throw NullPointerException()
    }
    val intLen = len.toInt()
    if (destinationOffset >= Int.MAX_VALUE) {
        wc_2.j(destinationOffset, "destinationOffset")
        throw NullPointerException()
    }
    copyBytes(
        source,
        destination,
        intOffset,
        intLen,
        destinationOffset.toInt(),
    )
}
