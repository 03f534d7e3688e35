package app.drawer.actions

import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// After a drawer navigation: closes the drawer and marks the action handled.
fun DrawerActionJob(viewModel: NavigationDrawerViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    viewModel.closeDrawer()
    viewModel.onActionHandled()
}
