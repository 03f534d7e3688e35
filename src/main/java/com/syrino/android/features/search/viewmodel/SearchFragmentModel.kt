package com.syrino.android.features.search.viewmodel
import app.callbacks.SwitchingConsumer
import app.actions.DispatchAction
import app.handlers2.DispatchConsumer
import com.syrino.android.R
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.search.SearchResults

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.models.view.BadgeModel

/** The search screen's state: the space searched in. */
class SearchFragmentModel {
    var spaceId = 0L

    val resultsListModel = SearchListModel()
    val filterAndSortBadgeListModel = SearchListModel()

    // A badge for each search argument in force.
    fun createBadges() = listOfNotNull(SearchResults.searchTerm.ifBlank { null }, spaceId.takeIf { it != 0L }?.toString())

    // Searches with the arguments in force; the results list shows the answer.
    fun updateResults() {
        if (SearchResults.searchTerm.isNotBlank()) NetworkPresenter.search(SearchResults.searchTerm, spaceId,
            SwitchingConsumer(24) { resultsListModel.notifyDataSetChanged() }, SwitchingConsumer(25) { resultsListModel.notifyDataSetChanged() })
    }
    val searchFieldModel = SearchFieldModel()
    // What a tap on the sort and the space filter badges runs.
    // The sort badge offers the orders: by name sorts the results shown.
    var onSortClickedHandler: MNConsumer<BadgeModel>? = DispatchConsumer(arrayListOf(ActionWithTitle(R.string.search_sort_name) { sortByName() }), 2)
    // The space filter's tap widens the search to the whole network.
    var onSpaceFilterClickedHandler: MNConsumer<BadgeModel>? = MNConsumer {
        DispatchAction(this, 23).run()
        updateResults()
    }

    // Sorts the results shown by space name.
    fun sortByName() {
        SearchResults.items.sortBy { ((it as Map<*, *>)["flexSpace"] as Map<*, *>)["name"] as String }
        resultsListModel.notifyDataSetChanged()
    }
}
