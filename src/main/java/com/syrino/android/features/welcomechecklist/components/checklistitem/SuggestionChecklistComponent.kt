/*
 * Inflates the suggestion item's layout with the application context on construction; its binding
 * is made on first read.
 */
package com.syrino.android.features.welcomechecklist.components.checklistitem

import android.view.View
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentSuggestionChecklistBinding
import com.syrino.android.features.feed.screens.CaseSwitchFunction

/** A suggested item of the welcome checklist. */
class SuggestionChecklistComponent {
    val rootView: View = View.inflate(MBApplication.instance, R.layout.component_suggestion_checklist, null)
    val binding by lazy { CaseSwitchFunction(this, 17)() as ComponentSuggestionChecklistBinding }

    /**
     * Set only by checkItem, which never clears it, so it goes from false to true at most once.
     */
    var isChecked = false
        private set

    fun checkItem() {
        isChecked = true
    }
}
