/*
 * Converts an OkHttp HttpUrl model into its full URL string through toString.
 */
package app.loaders

import app.request.Options
import okhttp3.HttpUrl

internal class HttpUrlLoader : ModelLoader<HttpUrl, String> {

    override fun load(model: HttpUrl, options: Options): String {
        return model.toString()
    }
}
