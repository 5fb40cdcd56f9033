/*
 * Wraps the byte array in a ByteBuffer without copying, so the buffer and array share content.
 */
package app.loaders

import app.request.Options
import java.nio.ByteBuffer

internal class ByteBufferLoader : ModelLoader<ByteArray, ByteBuffer> {

    override fun load(model: ByteArray, options: Options): ByteBuffer {
        return ByteBuffer.wrap(model)
    }
}
