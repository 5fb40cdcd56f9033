/*
 * Handles pager selection the same way as DiscoveryPageChangeListener, without the j90.o call.
 * When the selected page is a DiscoveryListItemFragment, onSelected is called on its view model if
 * that view model is non-null.
 */
package app.discovery2

import androidx.viewpager.widget.ViewPager
import app.discoverypager.DiscoveryPagerAdapter
import com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemFragment

class FragmentPageChangeListener(val adapter:DiscoveryPagerAdapter):ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * An index with no fragment, or with a fragment of another type, is ignored.
     */
    override fun onPageSelected(i: Int) {
        if(adapter.fragmentAt(i)!=null){
            if(adapter.fragmentAt(i) is DiscoveryListItemFragment){
                (adapter.fragmentAt(i) as DiscoveryListItemFragment).viewModel
                (adapter.fragmentAt(i) as DiscoveryListItemFragment).viewModel?.onSelected()

            }

        }


    }

}
