package com.syrino.android.features.search.screens

import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** Search within a space. */
class SearchFragment : MBFragment() {
    companion object {
        fun create(spaceId: Long) = SearchFragment().apply { arguments = bundleOf("space_id" to spaceId) }
    }
}
