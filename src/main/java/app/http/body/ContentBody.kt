/*
 * Models an HTTP body through nested abstract kinds: empty, written to a channel, held as bytes,
 * or returned by channel(). Length, type and trailers default to null and headers to Headers.EMPTY
 * unless overridden.
 */
package app.http.body

import app.core.ByteWriteChannel
import app.core.TaskScope
import app.http.ContentType
import app.http.Headers
import app.http.Trailers

sealed class ContentBody {

    public open val contentLength: Long? get() = null

    public open val contentType: ContentType? get() = null

    open val headers: Headers get() = Headers.EMPTY

    open val trailers: Trailers? get() = null

    abstract class EmptyBody : ContentBody()

    abstract class StreamingBody : ContentBody() {

        abstract suspend fun writeTo(channel: ByteWriteChannel)
    }

    abstract class ByteArrayBody : ContentBody() {

        abstract val bytes: ByteArray
    }

    abstract class ChannelBody : ContentBody() {

        abstract  fun channel(): TaskScope
    }
}
