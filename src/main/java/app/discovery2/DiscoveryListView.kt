/*
 * Contract for the discovery list screen: it receives the category list with display names, a
 * featured discovery, page scroll requests and loading toggles.
 */
package app.discovery2

import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery
import app.ui.base.BaseView

interface DiscoveryListView :BaseView{

    fun showCategories(categories:ArrayList<Pair<Category,String>>)
    fun showFeaturedDiscovery(featuredDiscovery: FeaturedDiscovery)
    fun scrollToPage(index:Int)
    override fun showLoading()
    override fun hideLoading()
}
