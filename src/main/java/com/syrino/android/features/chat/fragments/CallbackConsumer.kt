/*
 * Runs one of a fixed set of callback bodies, chosen by the index given at construction, on a
 * value passed in as Any. Most bodies expect a CommandError and either only check its type, log
 * it, show it as a dialog or toast, or send its status to the server log. Other bodies handle an
 * invite-request update, a link edit component, a boolean camera choice, a fragment or a
 * component. The object holds only the Int index, so one class can stand in for many callbacks and
 * still be Serializable.
 */
package com.syrino.android.features.chat.fragments

import androidx.core.util.PatternsCompat
import callbacks.ForwardingConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.feed.cards.post.StoryModel
import com.syrino.android.features.onboarding.internal.DismissListener
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.features.profile.screens.ItemConsumer
import com.syrino.android.features.profile.screens.LinkResolvedConsumer
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.Log
import com.syrino.android.ui.components.LegacyTextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.screens.PlaceholderFragment
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * Shared consumer whose [index] selects which callback body runs.
 */
class CallbackConsumer(val index: Int) : MNConsumer<Any>, Serializable {

    /**
     * The index fixes the type of value; a value of another type throws ClassCastException, and
     * any index above 28 is treated as a CommandError.
     */
    override fun acceptThrows(value: Any) {
        // Negative indices also reach the else branch, so they too demand a CommandError.
        when (index) {
            // Where the cast is the whole body, the callback only checks the type of value and has no
            // other effect.
            0 -> value as CommandError
            1 -> {
                // Index 1 shows the error as a dialog; index 5 shows the same kind of value as a
                // toast instead.
                DialogUtil.showError(value as CommandError)
            }
            2 -> value as CommandError
            3 -> value as CommandError
            4 -> {
                (value as PairConversationDetailFragment).show()
            }
            5 -> {
                ToastUtil.showError(value as CommandError)
            }
            6 -> value as CommandError
            7 -> {
                DialogUtil.showError(value as CommandError)
            }
            8 -> {
                val commandError = value as CommandError
                // Logs the error message before showing it, so the failure is logged even if the
                // dialog never appears.
                Timber.e("Failed to delete comment: " + commandError.message)
                DialogUtil.showError(commandError)
            }
            9 -> {
                val commandError = value as CommandError
                // The loading dialog is closed before the error dialog is shown, so the error is
                // not left under a loading indicator.
                LoadingDialog.close()
                DialogUtil.showError(commandError)
            }
            10 -> {
                val commandError = value as CommandError
                LoadingDialog.close()
                // Unlike index 9, this body also logs the error as a warning.
                Timber.w(commandError)
                DialogUtil.showError(commandError)
            }
            11 -> {
                val update = value as InviteRequestUpdateData
                // Only a paid host-approval update gets a dialog; any other update logs, calls
                // App.beginTerminalFailure() and returns before a dialog is built.
                if (!update.isPaidHostApproval) {
                    Timber.e(
                        InternalOnboarding::class.simpleName
                                + " needs to provide a valid callback to respond to Pusher event for Host Approval."
                    )
                    App.beginTerminalFailure()
                    return
                }

                val dialog = SmallDialog()
                // The dismiss listener is attached before the builder shows the dialog.
                dialog.addOnDismissListener(DismissListener(0))
                val builder = SmallDialogBuilder(dialog)
                // Tapping outside does not close this dialog, so it ends through its single OK
                // action; the title names the network bundle.
                builder.withAutoDismissOnOutsideClick(false)
                builder.withTitle(
                    MNString.fromStringRes(
                        R.string.mn_onboarding_paid_members_hosts_must_approve_members,
                        InternalOnboarding.network.getBundle().getName()
                    )
                )
                builder.withGutter(ActionWithTitle(R.string.mn_ok))
                builder.show()
            }
            12 -> {
                val commandError = value as CommandError
                // Indexes 12 and 13 run the same body: log the error at error level, then show it
                // as a dialog.
                Timber.e(commandError)
                DialogUtil.showError(commandError)
            }
            13 -> {
                val commandError = value as CommandError
                Timber.e(commandError)
                DialogUtil.showError(commandError)
            }
            14 -> {
                val component = value as LinkEditComponent
                // Only resolve links that are idle, unresolved, error-free and not blank
                if (!component.model.hasResolvedLink && !component.model.hasError
                    && !component.model.isBusy && !component.inputText.isBlank()
                ) {
                    // One ItemConsumer serves both paths: it is called directly when the text is
                    // not a web URL, and is wrapped in a ForwardingConsumer as the last argument
                    // of the resolve call.
                    val consumer = ItemConsumer(component, 1)
                    if (PatternsCompat.WEB_URL.matcher(component.inputText).matches()) {
                        // Marking the model busy before the request means a repeat call while it
                        // runs fails the isBusy check, so a second resolve never starts.
                        component.model.markBusy()
                        NetworkPresenter.resolveEmbeddedLink(
                            component,
                            component.inputText,
                            "personal_link",
                            LinkResolvedConsumer(component),
                            ForwardingConsumer(consumer, component, 17)
                        )
                    } else {
                        // Example: input "hello world" is not blank but does not match WEB_URL, so
                        // it goes straight to the ItemConsumer with no network call.
                        consumer.accept(component)
                    }
                }
            }
            // A false value does nothing; only true opens the camera screen for an existing user.
            15 -> if (value as Boolean) {
                FragmentNavigator.showFragment(CameraFragment.createForExistingUser(false))
            }
            16 -> (value as BaseComponent).renderAndPopulate()
            17 -> value as LegacyTextModel
            // Only logs at debug level, with no dialog or toast.
            18 -> Timber.d(value as CommandError)
            19 -> value as PlaceholderFragment
            20 -> value as CommandError
            21 -> value as CommandError
            22 -> value as List<*>
            23 -> value as CommandError
            24 -> value as StoryModel
            // Ignores the value without a cast, so this index accepts any type.
            25 -> Unit
            26 -> {
                val commandError = value as CommandError
                // Only the error's status code reaches the server log, under the
                // unexpected-livestream label.
                Log.toServer(
                    Log.Label.UNEXPECTED_LIVESTREAM_LOG_RESPONSE,
                    "Error code: " + commandError.status
                )
            }
            27 -> Timber.e(value as CommandError)
            // Index 28 behaves the same as the else branch.
            28 -> value as CommandError
            else -> value as CommandError
        }
    }

   }
