package api.helper

import kotlinx.serialization.json.JsonBuilder

/**
 * Builder block for the Json instance that HttpClientSetup hands to the response validator.
 */
object JsonConfig: (JsonBuilder) -> Unit {
    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.apply {
            // turn on the single Json configuration option used by the app
            ignoreUnknownKeys = true
        }
    }

}
