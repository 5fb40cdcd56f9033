/*
 * Reacts to pager selection on the discovery list screen. When the selected page holds a
 * DiscoveryListItemFragment, it calls onSelected on that fragment's view model, if there is one,
 * and passes the activity and the fragment's category name to j90.o.
 */
package app.discovery2

import androidx.viewpager.widget.ViewPager
import app.discoverypager.DiscoveryPagerAdapter
import com.google.android.gms.internal.ads.j90
import com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListActivity
import com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemFragment

class DiscoveryPageChangeListener(val adapter:DiscoveryPagerAdapter,val activity: DiscoveryListActivity):ViewPager.OnPageChangeListener {
    /**
     * Scroll state and offset changes need no handling here; only selection matters.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * An index with no fragment yet, or with a fragment of another type, does nothing. fragmentAt
     * is looked up again for each use rather than stored.
     */
    override fun onPageSelected(i: Int) {
        if(adapter.fragmentAt(i)!=null){
            if(adapter.fragmentAt(i) is DiscoveryListItemFragment){
                (adapter.fragmentAt(i) as DiscoveryListItemFragment).viewModel
                (adapter.fragmentAt(i) as DiscoveryListItemFragment).viewModel?.onSelected()

                // Logs the selected category for the discovery list screen
                j90.o(activity,"Discovery List Screen","Category: ${(adapter.fragmentAt(i) as DiscoveryListItemFragment).categoryName}")

            }

        }


    }

}
