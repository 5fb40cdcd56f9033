package photopager

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.ui.listeners.ZoomImageLoadListener
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.model.GalleryItem

/** A gallery item's caption, as the pager reports the selected page. */
val GalleryItem.displayText: String
    get() = title

/**
 * One page per gallery item: the image, loaded by Glide into a zoomable view. With [zoomEnabled]
 * a loaded image posts ShowZoomImageAnimation, so the screen can hint that it zooms.
 */
class PhotoPagerAdapter(val items: ArrayList<GalleryItem>) : PagerAdapter() {

    var zoomEnabled = true

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = PhotoView(container.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        val request = Glide.with(imageView).load(items[position].imageUrl).placeholder(R.drawable.image_placeholder)
        (if (zoomEnabled) request.listener(ZoomImageLoadListener()) else request).into(imageView)
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
