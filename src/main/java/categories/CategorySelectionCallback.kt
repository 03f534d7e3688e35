package categories

import app.callbacks.CallbackDispatcher2
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.SelectableCategory
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryFragment

/** A tap on a category of the network category list: it is selected, or no longer, and the footer follows (CallbackDispatcher2 22). */
class CategorySelectionCallback(val fragment: ExternalNetworkCategoryFragment, val kind: Int) : MNConsumer<SelectableCategory> {
    override fun acceptThrows(value: SelectableCategory) {
        value.isSelected = !value.isSelected
        CallbackDispatcher2(fragment, 22).accept(fragment.viewModel.categories.indexOf(value))
    }
}
