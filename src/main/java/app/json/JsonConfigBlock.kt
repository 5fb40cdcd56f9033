/*
 * Configures a kotlinx Json builder: lenient parsing, unknown keys ignored, default values
 * encoded.
 */
package app.json

import kotlinx.serialization.json.JsonBuilder

object JsonConfigBlock : Function1<JsonBuilder, Unit> {
    override fun invoke(builder: JsonBuilder) {
        with(builder) {
            isLenient = true
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }
}
