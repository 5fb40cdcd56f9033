/*
 * Maps an integer resource ID of this app to an android.resource URI built from the package name
 * and the ID.
 */
package app.loaders

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import app.request.Options

internal class ResourceIdLoader : ModelLoader<Int, Uri?> {

    override fun load(model: Int, options: Options): Uri? {
        val resId = model
        val context = options.context

        // Create the URI to the resource if the ID is valid.
        val uri = try {
            // getResourceEntryName throws for an ID with no entry, so only existing resources
            // reach Uri.parse.
            context.resources.getResourceEntryName(resId)?.let {
                Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + resId)
            }
        } catch (e: Resources.NotFoundException) {
            // An unknown ID gives null instead of an exception.
            null
        }

        return when {
            uri == null -> null
            else -> uri
        }
    }
}
