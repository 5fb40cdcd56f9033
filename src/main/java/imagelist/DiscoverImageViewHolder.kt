package imagelist

import app.discover.DiscoverImageItem

/** The details screen's names for the image strip (app.discover) and its row listener. */
typealias DiscoverImageAdapter = app.discover.DiscoverAdapter

class DiscoverImageViewHolder private constructor() {
    /** Clicks on the strip's images and videos, and an empty strip. */
    interface DiscoverImageListener : DiscoverImageItem.DiscoverImageListener {
        fun onImagesEmpty()

        override fun onHeaderClick() {}
    }
}
