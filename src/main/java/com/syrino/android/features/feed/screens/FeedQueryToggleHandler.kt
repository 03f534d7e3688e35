/*
 * Writes one checkbox toggle into the fragment's FeedQuery, which the screen's sections share; the
 * option's id comes from the checkbox's data tag, which must hold a FeedOptionData.
 */
package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.FeedOptionData
import com.syrino.android.ui.components.CheckBoxModel

/** A toggled checkbox of the feed query screen: kind 1 a filter, 2 the sort. */
class FeedQueryToggleHandler(private val fragment: FeedQueryFragment, private val kind: Int) : MNConsumer<CheckBoxModel> {
    override fun acceptThrows(value: CheckBoxModel) {
        val id = (value.dataTag as FeedOptionData).id
        val query = fragment.feedQuery
        if (kind == 1) {
            if (value.isChecked) query.filterIds += id else query.filterIds -= id
        } else {
            // Any kind but 1 lands here, and the sort is set whether the box was checked or
            // unchecked.
            query.sortId = id
        }
    }
}
