package app.callbacks

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.search.components.SearchResultEventPageComponent
import com.syrino.android.features.search.components.SearchResultSpacePageComponent
import com.syrino.android.ui.utils.DialogUtil

// Loads the event page found by search and opens it; a failed load shows the error.
suspend fun loadEventPage(component: SearchResultEventPageComponent) = loadPage(component.model.spaceId)

// Loads the space page found by search and opens it; a failed load shows the error.
suspend fun loadSpacePage(component: SearchResultSpacePageComponent) = loadPage(component.model.spaceId)

private suspend fun loadPage(spaceId: Long) {
    try {
        val space = NetworkPresenter.getSpace(spaceId)
        FragmentNavigator.showFragment(FlexSpaceFragment.create(space.id))
    } catch (e: CommandError) {
        DialogUtil.showError(e)
    }
}
