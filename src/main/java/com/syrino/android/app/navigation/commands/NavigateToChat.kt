/*
 * Packs a chat opening into a NavigationCommand whose action optionally empties the back stack,
 * then shows the conversation's screen, then calls onComplete; onError and includeLoading pass to
 * NavigationCommand unchanged.
 */
package com.syrino.android.app.navigation.commands

import app.actions.ActionRunner
import androidx.fragment.app.FragmentManager
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.chat.data.Conversation

/** Opens the chat for a conversation; a reply opens it with the input focused. */
class NavigateToChat(
    conversation: Conversation,
    includeLoading: Boolean,
    isNewStack: Boolean,
    isReply: Boolean,
    onComplete: MNAction,
    onError: MNConsumer<CommandError>,
) : NavigationCommand(MNAction {
    /**
     * A null name with POP_BACK_STACK_INCLUSIVE targets every entry, so a new stack starts empty;
     * popBackStack only enqueues the pop.
     */
    if (isNewStack) MBApplication.mainActivity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    /**
     * The conversation and isReply go to ActionRunner with FragmentNavigator.showFragment as its
     * consumer.
     */
    ActionRunner(MNConsumer(FragmentNavigator::showFragment), conversation, isReply, 2).run()
    /**
     * Runs after both steps above, within the same action call.
     */
    onComplete.run()
}, onError, includeLoading)
