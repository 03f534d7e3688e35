/*
 * Feeds a tabbed parent fragment's tab list to a state-saving pager. The list is read afresh at
 * each call, so the count, pages and titles follow its current contents.
 */
package tabs

import androidx.fragment.app.FragmentStatePagerAdapter
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedParentFragment

/** Pages through a tabbed screen's tabs. */
@Suppress("DEPRECATION")
class TabPagerAdapter(private val fragment: LegacyBaseTabbedParentFragment) :
    FragmentStatePagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = fragment.tabs.size

    override fun getItem(position: Int) = fragment.tabs[position].fragment

    override fun getPageTitle(position: Int) = fragment.tabs[position].title
}
