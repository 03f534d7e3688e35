package com.syrino.android.features.content.shared.data

/** A poll being written: its choices in order. */
class DraftPoll {
    val choicesList = ArrayList<Choice>()

    class Choice(var text: String = "")
}
