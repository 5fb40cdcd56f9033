/*
 * Hands out buffers by size and takes them back; implementations decide reuse.
 */
package app.buffers

import java.nio.ByteBuffer

interface BufferRecycler {
    fun allocate(size: Int): ByteBuffer

    fun recycle(buffer: ByteBuffer)
}
