package app.loaders

import android.content.ContentResolver
import android.net.Uri
import app.request.Options

internal class AndroidResourceUriLoader : ModelLoader<Uri, Uri?> {

    override fun load(model: Uri, options: Options): Uri? {
        val uri = model
        // Returns null for any other scheme, a blank package, or a path that is not exactly
        // type/name, so callers can try another loader.
        if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE || uri.authority.isNullOrBlank() || uri.pathSegments.size != 2) {
            return null
        }

        val authority = uri.authority ?: ""
        // Throws PackageManager.NameNotFoundException when the authority is not an installed
        // package.
        val resources = options.context.packageManager.getResourcesForApplication(authority)

        val pathSegments = uri.pathSegments
        val type = pathSegments[0]
        val name = pathSegments[1]

        // Create the URI to the resource (if applicable).
        val resId = resources.getIdentifier(name, type, authority)
        val newUri = when {
            // getIdentifier returns 0 when no resource matches, which ends in the exception below
            // rather than null.
            resId == 0 -> null
            else -> Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + authority + "/" + resId)
        }

        return newUri ?: throw IllegalStateException("Invalid android.resource URI: $uri")
    }
}
