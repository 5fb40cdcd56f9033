/*
 * Wraps a string as a byte-array body whose bytes are encoded once, when the body is built.
 */
package app.http.body

import app.http.ContentType
import app.http.Trailers
import app.text.TextEncoder
import com.google.android.gms.internal.ads.v_2

class TextBody(val text: String, override val contentType: ContentType) : ContentBody.ByteArrayBody() {

    override val trailers: Trailers?
        get() = null

    // Encoded with the content type's charset, falling back to UTF-8
    override val bytes: ByteArray = TextEncoder.encode(
        (v_2.g(contentType) ?: Charsets.UTF_8).newEncoder(), text, text.length
    )

    /**
     * Counts encoded bytes, not characters; under UTF-8 the text "é" gives 2 here.
     */
    override val contentLength: Long = bytes.size.toLong()

    override fun toString(): String {
        return "TextContent[$contentType] \"${text.take(30)}\""
    }
}
