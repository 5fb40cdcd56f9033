package app.discovery2

import androidx.viewpager.widget.ViewPager
import app.discoverypager.DiscoveryPagerAdapter
import com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemFragment

class FragmentPageChangeListener(val adapter:DiscoveryPagerAdapter):ViewPager.i_2 {
    override fun b(state: Int) {

    }

    override fun a(position: Int, positionOffset: Float) {

    }

    /**
     * A null fragment, or one of another type, at index i is skipped; no logging happens here.
     */
    override fun c(i: Int) {
        if(adapter.fragmentAt(i)!=null){
            if(adapter.fragmentAt(i) is DiscoveryListItemFragment){
                (adapter.fragmentAt(i) as DiscoveryListItemFragment).viewModel
                (adapter.fragmentAt(i) as DiscoveryListItemFragment).viewModel.onSelected()

            }

        }


    }

}
