package app.drawer.actions

import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// After a space is created from the drawer: shows the drawer anew and marks the action handled.
fun DrawerActionTask(viewModel: NavigationDrawerViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    MBApplication.mainActivity.refreshDrawer()
    viewModel.onActionHandled()
}
