package categories

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.SelectableCategory
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryFragment

/** A tap on a category of the network category list ([kind] 22): it is selected, or no longer. */
class CategorySelectionCallback(val fragment: ExternalNetworkCategoryFragment, val kind: Int) : MNConsumer<SelectableCategory> {
    override fun acceptThrows(value: SelectableCategory) {
        value.isSelected = !value.isSelected
    }
}
