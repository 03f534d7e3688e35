package com.syrino.android.ui.utils

import com.syrino.android.data.models.Person
import com.syrino.android.data.json.webui.JSMultiItemMenuData
import com.syrino.android.data.json.webui.JSConfirmDialogData
import androidx.appcompat.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import android.view.View
import android.widget.PopupMenu
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import androidx.annotation.StringRes
import app.callbacks.dispatch.SwitchConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.FragmentNavigator

/** The app's standard dialogs. */
object DialogUtil {
    @JvmStatic
    fun showError(error: CommandError) {
        AlertDialog.Builder(MBApplication.mainActivity)
            .setMessage(error.message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    // Shows the error; onDismiss runs once the dialog is gone.
    @JvmStatic
    fun showError(error: CommandError, onDismiss: MNAction) {
        AlertDialog.Builder(MBApplication.mainActivity)
            .setMessage(error.message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss.run() }
            .show()
    }

    // An error from boosting a post, titled as such; cancelable lets the member tap outside to close it.
    @JvmStatic
    fun showBoostContextualError(error: CommandError, cancelable: Boolean) {
        AlertDialog.Builder(MBApplication.mainActivity)
            .setTitle(R.string.boost_error_title)
            .setMessage(error.message)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    // Asks whether to act on this instance of a recurring event or on all of them; kind 5 is for a
    // message, 6 for settings.
    @JvmStatic
    fun showSingleVsAllInstanceDialog(kind: Int, cancelable: Boolean, single: MNAction, all: MNAction) {
        // The answer: true for all instances, false for this one.
        val choice = SwitchConsumer(all, single, 13)
        AlertDialog.Builder(MBApplication.mainActivity)
            .setTitle(if (kind == 5) R.string.message_instances_title else R.string.settings_instances_title)
            .setCancelable(cancelable)
            .setNegativeButton(R.string.single_instance) { _, _ -> choice.accept(false) }
            .setPositiveButton(R.string.all_instances) { _, _ -> choice.accept(true) }
            .show()
    }

    @JvmStatic
    fun showInfo(title: MNString, message: MNString) {
        val activity = MBApplication.mainActivity
        AlertDialog.Builder(activity)
            .setTitle(title.get(activity))
            .setMessage(message.get(activity))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    @JvmStatic
    fun showError(messageRes: Int) {
        AlertDialog.Builder(MBApplication.mainActivity)
            .setMessage(messageRes)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    // The RSVP list's "more" menu at anchor: exporting the members with this answer hands the request id to onExported.
    @JvmStatic
    fun showRsvpMembersListMoreMenu(anchor: View, response: RsvpResponse, onExported: MNConsumer<Any?>) {
        val menu = PopupMenu(anchor.context, anchor)
        menu.menu.add(R.string.rsvp_export_list).setOnMenuItemClickListener {
            NetworkPresenter.exportRsvps(response, { onExported.accept(it["id"].asString) }, { showError(it) })
            true
        }
        menu.show()
    }

    // A member's "more" menu: titled with their name, with a cancel that runs onCancel; the caller adds the options and shows it.
    @JvmStatic
    fun showMenu(person: Person, builder: SmallDialogBuilder, onCancel: MNAction) {
        builder.withTitle(MNString.fromString(person.name)).withGutter(ActionWithTitle(android.R.string.cancel, onCancel))
    }

    // Adds reporting a piece of content of this type (a comment, a post) by person to the menu.
    @JvmStatic
    fun addCommentOptions(builder: SmallDialogBuilder, person: Person, id: Long, type: String) {
        builder.withGutter(ActionWithTitle(MNString.fromStringRes(R.string.report_content, type)) { NetworkPresenter.reportContent(id, type, person.id) })
    }

    // A message with two buttons; each runs its action as the dialog closes.
    fun showInfo(@StringRes message: Int, negativeAction: ActionWithTitle, positiveAction: ActionWithTitle) {
        val activity = MBApplication.mainActivity
        AlertDialog.Builder(activity).setMessage(message)
            .setNegativeButton(negativeAction.title.get(activity)) { _, _ -> negativeAction.action?.run() }
            .setPositiveButton(positiveAction.title.get(activity)) { _, _ -> positiveAction.action?.run() }
            .show()
    }

    // Offers to join space; once joined, onJoined runs.
    fun showJoinOwningSpaceDialog(space: FlexSpace, onJoined: MNAction) {
        AlertDialog.Builder(MBApplication.mainActivity)
            .setMessage(R.string.join_owning_space)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.join) { _, _ -> space.join(FragmentNavigator.subscriptionHandler, onJoined) { showError(it) } }
            .show()
    }

    fun showPairConversationMoreMenu(person: Person, conversationId: Long, isMuted: Boolean, onPicked: MNConsumer<String>) =
        showConversationMoreMenu(person.name, isMuted, onPicked)

    fun showGroupConversationMoreMenu(conversationId: Long, isMuted: Boolean, onPicked: MNConsumer<String>) =
        showConversationMoreMenu(null, isMuted, onPicked)

    fun showAllMemberChatConversationMoreMenu(conversationId: Long, isMuted: Boolean, onPicked: MNConsumer<String>) =
        showConversationMoreMenu(null, isMuted, onPicked)

    // A conversation's "more" menu; its option is handed on by name.
    private fun showConversationMoreMenu(title: String?, isMuted: Boolean, onPicked: MNConsumer<String>) {
        val activity = MBApplication.mainActivity
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setItems(arrayOf(activity.getString(if (isMuted) R.string.unmute else R.string.mute), activity.getString(R.string.archive))) { _, which ->
                onPicked.accept(if (which == 0) "MUTE" else "ARCHIVE")
            }
            .show()
    }

    // Shows message; onDismiss runs once the dialog is gone.
    @JvmStatic
    fun showError(message: String, onDismiss: MNAction) {
        AlertDialog.Builder(MBApplication.mainActivity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss.run() }
            .show()
    }

    // A web page's menu: choosing an item hands its index to onItem; closing it without one runs onCancel.
    @JvmStatic
    fun showMultiItemMenuDialog(data: JSMultiItemMenuData, onCancel: MNAction, onItem: MNConsumer<Int>) {
        AlertDialog.Builder(MBApplication.mainActivity)
            .setTitle(data.title)
            .setItems(data.items.toTypedArray()) { _, which -> onItem.accept(which) }
            .setOnCancelListener { onCancel.run() }
            .show()
    }

    // A web page's confirmation: its confirm button runs onConfirm.
    @JvmStatic
    fun showConfirmationDialog(data: JSConfirmDialogData, onConfirm: MNAction) {
        val activity = MBApplication.mainActivity
        AlertDialog.Builder(activity)
            .setTitle(data.title)
            .setMessage(data.message)
            .setPositiveButton(data.confirmText ?: activity.getString(android.R.string.ok)) { _, _ -> onConfirm.run() }
            .setNegativeButton(data.cancelText ?: activity.getString(android.R.string.cancel), null)
            .show()
    }

    fun showThreadConversationMoreMenu(conversationId: Long, isMuted: Boolean, onPicked: MNConsumer<String>) =
        showConversationMoreMenu(null, isMuted, onPicked)
}
