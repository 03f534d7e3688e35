/*
 * Fetches a space by id; on success its screen opens and the deep link context is told the link
 * was handled. acceptThrows is reached through the ActionConsumer of kind 12 that fetch passes.
 */
package app.deeplink

import app.dispatch2.ActionConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.ui.utils.DialogUtil

/** A space link's space is fetched: its screen opens and the link counts as handled. */
class SpaceResultConsumer(val context: DeepLinkContext) : MNConsumer<OwnableSpace> {
    /**
     * A failed fetch only shows the error, so the context is not signalled.
     */
    fun fetch(spaceId: Long) = NetworkPresenter.getOwnableSpace(spaceId, ActionConsumer(this, 12), { DialogUtil.showError(it) })

    override fun acceptThrows(value: OwnableSpace) {
        FragmentNavigator.showFragment(FlexSpaceFragment.create(value.id))
        context.signalSuccess()
    }
}
