package com.syrino.android.ui.dialogs

import androidx.appcompat.app.AlertDialog
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.ActionWithTitle

/** A small dialog: a title, a subtitle and buttons (gutters) along its bottom, the last one the main one; each closes it and runs its action.
 * A SmallDialog given to it hears the dialog close. */
class SmallDialogBuilder(private val dialog: SmallDialog? = null) {
    private var title: MNString? = null
    private var subtitle: MNString? = null
    private val gutters = mutableListOf<ActionWithTitle>()
    private var dismissOnOutsideClick = true

    fun withAutoDismissOnOutsideClick(enabled: Boolean) = apply { dismissOnOutsideClick = enabled }

    fun withTitle(title: Int) = withTitle(MNString.fromStringRes(title))

    fun withTitle(title: MNString) = apply { this.title = title }

    fun withSubtitle(subtitle: MNString) = apply { this.subtitle = subtitle }

    // The first action added is the main one.
    fun addAction(action: ActionWithTitle) = apply { gutters.add(0, action) }

    fun withGutter(gutter: ActionWithTitle) = apply { gutters += gutter }

    fun withGutters(vararg gutters: ActionWithTitle) = apply { this.gutters += gutters }

    fun show() {
        val activity = MBApplication.mainActivity
        val builder = AlertDialog.Builder(activity).setTitle(title?.get(activity)).setMessage(subtitle?.get(activity))
        gutters.lastOrNull()?.let { builder.setPositiveButton(it.title.get(activity)) { _, _ -> it.action?.run() } }
        gutters.dropLast(1).lastOrNull()?.let { builder.setNegativeButton(it.title.get(activity)) { _, _ -> it.action?.run() } }
        builder.setOnDismissListener { dialog?.notifyDismissed() }.show().setCanceledOnTouchOutside(dismissOnOutsideClick)
    }

    fun withSubtitle(subtitle: Int) = withSubtitle(MNString.fromStringRes(subtitle))
}
