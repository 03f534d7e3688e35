/*
 * Inflates the first post item's layout on construction and builds its binding lazily on first
 * read.
 */
package com.syrino.android.features.welcomechecklist.components.checklistitem

import android.view.View
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentPostChecklistBinding
import com.syrino.android.features.feed.screens.CaseSwitchFunction

/** The welcome checklist's item for a first post. */
class PostChecklistComponent {
    val rootView: View = View.inflate(MBApplication.instance, R.layout.component_post_checklist, null)
    val binding by lazy { CaseSwitchFunction(this, 16)() as ComponentPostChecklistBinding }

    /**
     * Only checkItem can change it, and it only turns it on, so once checked it stays checked.
     */
    var isChecked = false
        private set

    fun checkItem() {
        isChecked = true
    }
}
