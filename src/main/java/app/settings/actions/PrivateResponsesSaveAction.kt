package app.settings.actions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.settings.fragments.SettingsPrivateResponsesFragment
import com.syrino.android.ui.utils.DialogUtil

/**
 * Saves the private responses setting: the screen goes back once it is saved, an error shows in a
 * dialog.
 */
class PrivateResponsesSaveAction(
    val fragment: SettingsPrivateResponsesFragment,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.isSaving = true
        NetworkPresenter.savePrivateResponses(viewModel.commentCanSeePrivateResponses.value, {
            viewModel.isSaving = false
            FragmentNavigator.handleBackPressed()
        }, MNConsumer {
            viewModel.isSaving = false
            DialogUtil.showError(it)
        })
    }
}
