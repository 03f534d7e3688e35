package listeners

import android.view.View
import android.widget.PopupMenu
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedParentFragment
import com.syrino.android.ui.views.BadgeView

/** A click on [view], for [target]; [kind] 14 is a tabbed screen's filter badge. */
class ViewClickListener(val target: Any, val view: View, val kind: Int) : View.OnClickListener {
    // The badge lists the tabs; picking one shows it and titles the badge with it.
    override fun onClick(v: View) {
        val fragment = target as LegacyBaseTabbedParentFragment
        val menu = PopupMenu(view.context, view)
        fragment.tabs.forEachIndexed { index, tab -> menu.menu.add(0, index, index, tab.title) }
        menu.setOnMenuItemClickListener {
            fragment.binding.noSwipeTabPager.currentItem = it.itemId
            (view as BadgeView).setBadgeModel(BadgeModel.createBasicUnifiedFilter(MNString.fromString(it.title.toString())))
            true
        }
        menu.show()
    }
}
