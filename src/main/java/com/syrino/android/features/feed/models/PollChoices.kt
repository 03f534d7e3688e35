package com.syrino.android.features.feed.models

import com.syrino.android.data.json.ChoiceData

/** A poll's choices, in the order the backend gives them. */
class PollChoices(val rawDataList: List<ChoiceData>) : java.io.Serializable {
    // The choice's text as a tab title shows it.
    fun getShortDisplayString(id: Long) = rawDataList.first { it.id == id }.value
}
