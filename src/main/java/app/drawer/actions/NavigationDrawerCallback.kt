package app.drawer.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel

/** Runs when a drawer navigation completes; kind 3 closes the drawer, others run the drawer action of that kind. */
class NavigationDrawerCallback(private val model: NavigationDrawerViewModel, private val kind: Int) : MNAction {
    override fun runThrows() {
        if (kind == 3) model.closeDrawer() else NavigationDrawerActionLambda(model, kind)()
    }
}
