package com.syrino.android.app.navigation.bottom

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import android.os.Bundle
import app.settings.DrawerActionCallback
import app.actions2.ActionDispatcher
import app.actions3.CallbackAction
import app.lambda.adapters.DispatchingConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.profile.screens.ProfileFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.syrino.android.R
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.feed.screens.GlobalFeedFragment
import com.syrino.android.features.notifications.screens.NotificationFragment
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.ui.fragments.MBFragment

/** The main screen: the network's pages under a row of tabs, the first of which is the main tab. */
class MainFragment : Fragment() {
    private lateinit var tabs: TabLayout

    val isMainTabSelected get() = tabs.selectedTabPosition == 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        tabs = view.findViewById(R.id.main_tabs)
        // Each tab shows its page: the network's feed, the conversations, search, the notifications, a new post, one's profile.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val page = when (tab.position) {
                    0 -> GlobalFeedFragment()
                    1 -> ConversationListFragment()
                    2 -> SearchFragment.create(Network.current().id)
                    3 -> NotificationFragment()
                    // Opening the post or profile tab is what its pulse asked for.
                    4 -> PostFragment.create().also { CallbackAction(2).run() }
                    else -> ProfileFragment.create(User.current().id).also { CallbackAction(4).run() }
                }
                childFragmentManager.beginTransaction().replace(R.id.main_page, page).commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // The tab shown, tapped again, reads the network anew, then draws its page anew, read or not.
            override fun onTabReselected(tab: TabLayout.Tab) = NetworkPresenter.getNetwork(Network.current().id, {
                AppSession.network = Network(it)
                ActionDispatcher(ActionDispatcher(this@MainFragment, 21), 13).run()
            }, DispatchingConsumer(ActionDispatcher(this@MainFragment, 21), 16))
        })
        for (title in resources.getStringArray(R.array.main_tabs)) tabs.addTab(tabs.newTab().setText(title))
        view.findViewById<View>(R.id.main_menu).setOnClickListener { DrawerActionCallback(15).invoke() }
        // Held down, the menu opens the drawer at once.
        view.findViewById<View>(R.id.main_menu).setOnLongClickListener { CallbackAction(3).run(); true }
        return view
    }

    fun switchToMainTab() {
        tabs.getTabAt(0)!!.select()
    }

    fun switchToChatTab() {
        tabs.getTabAt(1)!!.select()
    }

    companion object {
        const val TAG = "main"
    }

    // The page the selected tab shows.
    fun currentPage() = childFragmentManager.findFragmentById(R.id.main_page) as MBFragment

    // Loads the welcome checklist's progress unless it is loaded.
    fun fetchChecklistProgress() = ChatFragmentAction(Network.current(), this, 16).run()
}
