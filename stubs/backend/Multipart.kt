// Part of the stand-in for the app's REST backend (see BackendServer.kt): reads the multipart/form-data
// bodies of the bulk notes-and-birthdays upload and un-gzips their file parts.
package backend

import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

object Multipart {

    class Part(val name: String, val fileName: String?, val contentType: String?, val content: ByteArray)

    fun parse(body: ByteArray, contentType: String): List<Part> {
        val boundary = parameter(contentType, "boundary")
            ?: throw ApiFailure(400, "bad_request", "Multipart body without boundary.")
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val nextDelimiter = "\r\n--$boundary".toByteArray(Charsets.ISO_8859_1)
        val headerEnd = "\r\n\r\n".toByteArray(Charsets.ISO_8859_1)
        val parts = mutableListOf<Part>()
        var position = indexOf(body, delimiter, 0)
        while (position >= 0) {
            var start = position + delimiter.size
            // "--" after the delimiter closes the body.
            if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
            start += 2 // CRLF
            val headersEnd = indexOf(body, headerEnd, start)
            if (headersEnd < 0) break
            val headerLines = String(body, start, headersEnd - start, Charsets.UTF_8).split("\r\n")
            val contentStart = headersEnd + headerEnd.size
            val contentEnd = indexOf(body, nextDelimiter, contentStart)
            if (contentEnd < 0) break
            var name: String? = null
            var fileName: String? = null
            var partType: String? = null
            for (line in headerLines) {
                val colon = line.indexOf(':')
                if (colon < 0) continue
                val key = line.substring(0, colon).trim()
                val value = line.substring(colon + 1).trim()
                when {
                    key.equals("Content-Disposition", ignoreCase = true) -> {
                        parameter(value, "name")?.let { name = it }
                        parameter(value, "filename")?.let { fileName = it }
                    }
                    key.equals("Content-Type", ignoreCase = true) -> partType = value
                }
            }
            name?.let { parts += Part(it, fileName, partType, body.copyOfRange(contentStart, contentEnd)) }
            position = contentEnd + 2
        }
        return parts
    }

    fun gunzip(bytes: ByteArray): String =
        try {
            GZIPInputStream(ByteArrayInputStream(bytes)).use { String(it.readBytes(), Charsets.UTF_8) }
        } catch (e: java.io.IOException) {
            throw ApiFailure(400, "bad_request", "A file part is not gzip data.")
        }

    /** The value of `key=value` (quoted or not) among the `;`-separated items of a header value. */
    private fun parameter(headerValue: String, key: String): String? =
        headerValue.split(';').map { it.trim() }
            .firstOrNull { it.startsWith("$key=", ignoreCase = true) }
            ?.substringAfter('=')?.trim()?.removeSurrounding("\"")

    private fun indexOf(haystack: ByteArray, needle: ByteArray, from: Int): Int {
        var i = from
        while (i <= haystack.size - needle.size) {
            var match = true
            for (j in needle.indices) {
                if (haystack[i + j] != needle[j]) {
                    match = false
                    break
                }
            }
            if (match) return i
            i++
        }
        return -1
    }
}
