package com.syrino.android.features.drawer.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.actions2.ActionDispatcher
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.MenuItemModel
import com.syrino.android.ui.utils.DialogUtil

/** The drawer page that switches networks; busy while a switch is under way. */
class SwitcherPageFragment : MBFragment() {
    var isBusy = false

    // The activity that holds the drawer.
    val drawerHost get() = MBApplication.mainActivity

    // The rows of the member's networks.
    val networkListContainer = ContainerComponent()

    fun renderAndPopulate() = networkListContainer.renderAndPopulate()

    // The member's networks, by name; one tapped is switched to, the page busy until it has loaded.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        val done = ActionDispatcher(this@SwitcherPageFragment, 2)
        NetworkPresenter.getNetworks({ it.forEach { n -> addView(TextView(context).apply { text = n.name; setOnClickListener {
            isBusy = true
            NetworkPresenter.getNetwork(n.id, { AppSession.network = Network(it); done.run(); app.handlers.ActionDispatcher(MenuItemModel(), this@SwitcherPageFragment, 24).accept(null) }, { DialogUtil.showError(it); done.run() })
        } }) } }, { DialogUtil.showError(it) })
    }
}
