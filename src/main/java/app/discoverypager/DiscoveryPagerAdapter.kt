package app.discoverypager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the discovery list: the screen fills [fragments] and their tab [titles] before it sets
 * the adapter on its ViewPager.
 */
@Suppress("DEPRECATION")
class DiscoveryPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /** The page at [index], or null outside the pages. */
    fun fragmentAt(index: Int): Fragment? = fragments.getOrNull(index)
}
