package com.syrino.android.ui.dialogs

import androidx.appcompat.app.AlertDialog
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.ActionWithTitle

/** Builds the app's small dialog: a title, a subtitle and action buttons, each closing it and running its action. */
class SmallDialogBuilder {
    private var title: MNString? = null
    private var subtitle: MNString? = null
    private val actions = mutableListOf<ActionWithTitle>()

    fun withTitle(title: MNString) = apply { this.title = title }

    fun withSubtitle(subtitle: MNString) = apply { this.subtitle = subtitle }

    fun addAction(action: ActionWithTitle) = apply { actions += action }

    // The two buttons at the dialog's foot: the first on the left, the second, the main one, on the right.
    fun withGutters(left: ActionWithTitle, right: ActionWithTitle) = apply { actions += listOf(right, left) }

    fun show() {
        val context = MBApplication.mainActivity
        val builder = AlertDialog.Builder(context)
            .setTitle(title?.get(context))
            .setMessage(subtitle?.get(context))
        actions.getOrNull(0)?.let { builder.setPositiveButton(it.title.get(context)) { _, _ -> it.action.run() } }
        actions.getOrNull(1)?.let { builder.setNegativeButton(it.title.get(context)) { _, _ -> it.action.run() } }
        builder.show()
    }
}
