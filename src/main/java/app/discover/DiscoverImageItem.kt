/*
 * Turns a DiscoverImage into observable binding fields: a thumbnail URL and whether the item is a
 * video. The URL comes from the image URL if one is set, otherwise from a YouTube thumbnail built
 * from the video id, otherwise it is empty. The listener interface lets the layout report image
 * and video clicks along with the item's position.
 */
package app.discover

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import header.ItemListenerHolder
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverImage

class DiscoverImageItem(
    item: DiscoverImage,
    @JvmField
    val position: Int,
    @JvmField
    val itemListener: DiscoverImageListener?
) {

    @JvmField
    val image = item
    @JvmField
    val thumbnailUrl: ObservableField<String>
    @JvmField
    val isVideo: ObservableBoolean


    init {
        // An image URL wins even when a video id is also present.
        if (item.imageUrl != null && !TextUtils.isEmpty(item.imageUrl)) {
            thumbnailUrl = ObservableField(item.imageUrl)
            isVideo = ObservableBoolean(false)
        } else if (item.youtubeVideoId != null && !TextUtils.isEmpty(
                item.youtubeVideoId
            )
        ) {
            thumbnailUrl = ObservableField(
                "https://i.ytimg.com/vi/" +
                        (item.youtubeVideoId ?: "-") + "/mqdefault.jpg"
            )
            isVideo = ObservableBoolean(true)
        } else {
            thumbnailUrl = ObservableField("")
            isVideo = ObservableBoolean(false)
        }

    }

    interface DiscoverImageListener : ItemListenerHolder.HeaderClickListener {
        fun onImageClick(position: Int, url: String)
        fun onVideoClick(position: Int, url: String)
    }

}
