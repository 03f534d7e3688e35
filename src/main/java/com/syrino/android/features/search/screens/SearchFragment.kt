package com.syrino.android.features.search.screens

import androidx.core.os.bundleOf
import app.actions.SettingsActionRunner
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.ui.fragments.MBFragment

/** Search within a space. */
class SearchFragment : MBFragment() {
    companion object {
        fun create(spaceId: Long, searchTerm: String = "") =
            SearchFragment().apply { arguments = bundleOf("space_id" to spaceId, "search_term" to searchTerm) }
    }

    // Leaving search drops its results.
    override fun onDestroy() {
        super.onDestroy()
        SettingsActionRunner(18).run()
    }

    val viewModel by lazy {
        SearchFragmentModel().apply {
            spaceId = getArgumentSafe("space_id", 0L)
            searchFieldModel.searchTerm = getArgumentSafe("search_term", "")
        }
    }
}
