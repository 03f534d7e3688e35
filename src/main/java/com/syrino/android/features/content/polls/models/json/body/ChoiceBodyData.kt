package com.syrino.android.features.content.polls.models.json.body

/** The request body of a vote for one poll choice. */
class ChoiceBodyData {
    var id = 0L
    var value: String? = null
}
