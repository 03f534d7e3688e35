package com.syrino.android.features.search.viewmodel

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.models.view.BadgeModel

/** The search screen's state: the space searched in. */
class SearchFragmentModel {
    var spaceId = 0L

    val searchFieldModel = SearchFieldModel()
    // What a tap on the sort and the space filter badges runs.
    var onSortClickedHandler: MNConsumer<BadgeModel>? = null
    var onSpaceFilterClickedHandler: MNConsumer<BadgeModel>? = null
}
