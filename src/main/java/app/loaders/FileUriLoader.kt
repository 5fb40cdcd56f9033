package app.loaders

import android.net.Uri
import app.request.Options
import java.io.File

internal class FileUriLoader : ModelLoader<Uri, File?> {

    override fun load(model: Uri, options: Options): File? {
        val isAssetUri = model.scheme == "file" && model.pathSegments.firstOrNull() == "android_asset"
        // Only absolute paths without a scheme or with the file scheme, and not assets.
        val isFileUri = !isAssetUri &&
            (model.scheme == null || model.scheme == "file") &&
            model.path.orEmpty().startsWith('/') &&
            model.pathSegments.firstOrNull() != null
        if (!isFileUri) {
            return null
        }
        // Drops the file scheme so that the string form can be used as a plain path for File.
        val uri = if (model.scheme != null) model.buildUpon().scheme(null).build() else model
        return File(uri.toString())
    }
}
