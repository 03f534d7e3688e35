package com.syrino.android.app.navigation.bottom

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.syrino.android.R

/** The main screen: the network's pages under a row of tabs, the first of which is the main tab. */
class MainFragment : Fragment() {
    private lateinit var tabs: TabLayout

    val isMainTabSelected get() = tabs.selectedTabPosition == 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        tabs = view.findViewById(R.id.main_tabs)
        for (title in resources.getStringArray(R.array.main_tabs)) tabs.addTab(tabs.newTab().setText(title))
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
    fun currentPage() = this

    // Draws the page anew from its state.
    fun rerenderView() {
        parentFragmentManager.beginTransaction().detach(this).commitNow()
        parentFragmentManager.beginTransaction().attach(this).commitNow()
    }

    // Loads the welcome checklist's progress unless it is loaded.
    fun fetchChecklistProgress() = ChatFragmentAction(Network.current(), this, 16).run()
}
