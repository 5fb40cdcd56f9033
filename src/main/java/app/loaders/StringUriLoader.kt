/*
 * Parses a string model into a Uri with the androidx toUri extension.
 */
package app.loaders

import android.net.Uri
import androidx.core.net.toUri
import app.request.Options

internal class StringUriLoader : ModelLoader<String, Uri> {

    override fun load(model: String, options: Options): Uri = model.toUri()
}
