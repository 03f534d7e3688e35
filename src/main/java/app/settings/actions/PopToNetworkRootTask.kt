/*
 * Sends a PopToNetworkRoot command on the fragment's navigation bus. run suspends, so it must be
 * called from a coroutine, such as the fragment's lifecycleScope.
 */
package app.settings.actions

import com.syrino.android.app.navigation.commands.PopToNetworkRoot
import com.syrino.android.extensions.navigationBus
import com.syrino.android.features.settings.fragments.SpaceManagementFragment

class PopToNetworkRootTask(private val fragment: SpaceManagementFragment) {

    suspend fun run() {
        fragment.navigationBus.send(PopToNetworkRoot())
    }
}
