/*
 * Options are set through chained with* setters that each return the builder. go then either shows
 * the given card at once, or fetches the post (or the event, when an instance index is set) and
 * opens the detail from what loads, sending failures to onError.
 */
package com.syrino.android.features.feed.navigation

import app.actions3.CallbackAction
import app.callbacks.SwitchingConsumer
import app.callbacks2.CallbackDispatcher
import app.navigation.ActionRunner
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.dialogs.LoadingDialog
import timber.log.Timber

/** Opens a post's detail: the card when it is known, else the post loaded by its id. */
class PostNavigationBuilder(private val postId: Long, var postCard: PostCard?) {
    private var spinner = false
    private var scrollToCommentId: Long? = null
    /**
     * Any value that is set, even 0, makes go fetch the event rather than the post.
     */
    private var instanceIndex: Int? = null
    /**
     * Replaced by withErrorHandler or withLoggingErrorHandler; whichever is called last wins.
     */
    private var onError: MNConsumer<CommandError> = app.actions4.SwitchConsumer(2)

    fun withSpinner(spinner: Boolean) = apply { this.spinner = spinner }

    fun withScrollToCommentId(commentId: Long) = apply { scrollToCommentId = commentId }

    fun withInstanceIndex(index: Int) = apply { instanceIndex = index }

    fun withErrorHandler(handler: MNConsumer<CommandError>) = apply { onError = handler }

    // Failures go to the log only.
    fun withLoggingErrorHandler() = apply { onError = MNConsumer { Timber.e(it) } }

    fun go() {
        // A known card skips the spinner and the network, so the spinner and onError settings are
        // ignored.
        postCard?.let { return show(it) }
        // The spinner covers the screen while the post loads.
        if (spinner) LoadingDialog.showDark()
        // Both the event fetch and the post fetch use this consumer, so both paths finish the same
        // way.
        val onLoaded = MNConsumer<Any?> {
            CallbackAction(16).run()
            app.callbacks.SwitchConsumer(this, ActionRunner(this), 20).accept(it)
        }
        // An occurrence of an event loads the event.
        if (instanceIndex != null) NetworkPresenter.getEvent(postId, SwitchingConsumer(8, onLoaded), CallbackDispatcher(16, onError as MNConsumer<Any?>))
        else NetworkPresenter.getPost(postId, SwitchingConsumer(9, onLoaded), CallbackDispatcher(15, onError as MNConsumer<Any?>))
    }

    /**
     * The optional comment id and instance index are passed on, and null means neither was
     * requested.
     */
    private fun show(card: PostCard) = FragmentNavigator.showFragment(PostDetailFragment.create(card, scrollToCommentId, instanceIndex))
}
