/*
 * Shows one post from the PostCard that create() stores in the arguments, and lets the member
 * comment on it and act on it. onCreateView builds one vertical layout: sections chosen by the
 * card's kind (video progress, article body, poll, event members and pass), the space's promo
 * card, comment rows and composer, and a more menu placed on top. Sections fill in from
 * NetworkPresenter callbacks once responses arrive. State shared with those callbacks: replyTarget
 * says what the composer answers, isCommentBusy and comments track posting, commentsAdapter holds
 * the rows. Only create() supplies the arguments every card read needs.
 */
package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.content.shared.data.Comment
import androidx.core.os.bundleOf
import com.syrino.android.data.json.PostData
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.fragments.MBFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.CallbackDispatcher2
import timber.log.Timber
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.features.feed.components.events.EventComposite
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.data.models.EventPost
import com.syrino.android.ui.views.IconWithTextView
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.ViewComponentModel
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.features.chat.fragments.CallbackConsumer
import com.syrino.android.features.chat.fragments.SwitchCallbackConsumer
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.detail.comments.components.CommentPagerModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lambda.adapters.DispatchingConsumer
import com.syrino.android.features.detail.data.CommentReplyItem
import androidx.appcompat.app.AlertDialog
import app.actions.EventAction
import app.actions.DispatchAction
import app.deeplink.DeferredAction
import app.lambdas2.SwitchLambda
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.data.constants.LegacyTextStyle
import com.syrino.android.ui.components.ChildrenHostComponent
import com.syrino.android.ui.components.HtmlBlocksComponent
import org.jsoup.Jsoup
import androidx.compose.runtime.mutableStateOf
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.features.content.shared.PromoCard
import androidx.compose.ui.platform.ComposeView
import android.widget.ProgressBar
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.media.progress.ProgressBarComponent
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.ui.components.ContainerComponent
import androidx.core.widget.doAfterTextChanged
import com.syrino.android.features.content.composer.adapters.MentionMemberAdapter
import eventdelete.DeleteEventAction
import app.callbacks.SwitchConsumer
import app.callbacks.SwitchingConsumer
import com.syrino.android.data.json.CheerData
import app.lambdas.LambdaDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.utils.DialogUtil
import app.actions4.PostCardAction
import app.actions4.ViewClickAction
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.R
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.features.feed.components.polls.PollComponent
import com.syrino.android.features.feed.components.polls.PollModel
import com.syrino.android.features.feed.components.polls.PollMultipleChoiceComposite
import com.syrino.android.features.content.polls.views.fragments.lists.PublicAnswerersFragment
import com.syrino.android.features.events.screens.RsvpMembersFragment
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.User
import com.syrino.android.ui.components.subcomponent.title.PersonGutterModel
import com.facebook.login.widget.DelegatingCallback
import app.actions2.ActionDispatcher
import app.dispatch.SwitchAction
import app.callbacks3.ActionConsumer

/** A post's detail screen: the post, scrolled to a comment or at one occurrence of an event when given. */
class PostDetailFragment : MBFragment() {
    /**
     * Reads the card again on each call; a fragment built without create() has no arguments, and
     * requireArguments then throws.
     */
    fun currentPost() = (requireArguments().getSerializable("post_card") as PostCard).post

    /**
     * Receives the member search results of the comment box's @ lookup, and its failures through
     * onQueryFailed.
     */
    val mentions = MentionMemberAdapter()

    /**
     * Failure callback shared by several calls below; it casts each failure to CommandError, so
     * any other type throws ClassCastException.
     */
    private val showError = MNConsumer<Any?> { DialogUtil.showError(it as CommandError) }

    // The post's "more" button: its options (boosting it, joining its space, its space's About, the post in the browser, its author's profile), a public poll's answers, and an event's own after them. Below it the comment box: Reply
    // aims it at the post again, Send posts the comment, which then shows with its own Reply and Delete.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        // Named so the delete handler of a posted comment, nested in apply blocks where this is a
        // Button or its row, can still reach this outer layout.
        val list = this
        // Made early so Send and the @ lookup can read it; it joins the layout only after the
        // Reply button, further down.
        val text = EditText(context)
        // Appends a button at the current end of this layout; label is a string resource id.
        fun button(label: Int, onClick: () -> Unit) = addView(Button(context).apply { setText(label); setOnClickListener { onClick() } })
        // The same card currentPost reads; its runtime subclass (PollCard, EventCard) decides
        // which sections below are added.
        val card = requireArguments().getSerializable("post_card") as PostCard
        // A video still processing shows how far it is; the bar goes once it is full.
        val composite = PostCardComposite(card, this)
        // The horizontal style gives a fill bar whose progress runs from 0 to its default maximum
        // of 100.
        if (composite.isVideoProcessing()) ProgressBarComponent(ProgressBarModel(), ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)).let {
            // Wrapped in a container, which is what the action run at full progress receives.
            val bar = ContainerComponent().apply { addChild(it) }
            // On each dirty mark the model's progress is copied onto the ProgressBar; at 100 or
            // more the completion action also runs with the container and the component.
            it.model.onDirty = MNAction { (it.rootView as ProgressBar).progress = it.model.progress; if (it.model.progress >= 100) DeferredAction(bar, it, 20).run() }
            addView(bar.rootView)
            // Runs only once onDirty is in place, so any progress it reports from the start is
            // drawn.
            DeferredAction(it.model, composite, 19).run()
        }
        // An article's body, in blocks; a tapped linked image opens its link.
        card.post.body?.let { body ->
            val blocks = HtmlBlocksComponent().apply { linkConsumer = MNBiConsumer { _, href -> AppUtil.launchBrowser(href) } }
            // Text buffer shared with the per-node handler; whatever it still holds after the last
            // node becomes one final HTML_TEXT block.
            val html = StringBuilder()
            // parseBodyFragment wraps the body in a full document; only the top-level nodes of its
            // body are walked, each handed to the same handler.
            Jsoup.parseBodyFragment(body).body().childNodes().forEach { SwitchLambda(html, blocks, 28)(it) }
            // An empty buffer adds no block, so a body handled entirely by the per-node step ends
            // without an extra text block.
            if (html.isNotEmpty()) blocks.addBlock(html.toString(), LegacyTextStyle.HTML_TEXT)
            // The host is created and attached to this layout first, then given a one-element list
            // holding the blocks component.
            app.deeplink.ActionConsumer(ChildrenHostComponent(context).also { addView(it.rootView) }, null, 27).accept(listOf(blocks))
        }
        // A poll's choices: a tap votes, or once the poll is answered shows who answered it.
        (card as? PollCard)?.let { addView(PollMultipleChoiceComposite(PollComponent(PollModel().apply { cardModel = it })).rootView) }
        // An event's members by name (its creator while none is going).
        (card as? EventCard)?.let { card -> val names = TextView(context).also { addView(it) }; val composite = EventComposite()
            // Asked by event id and instanceIndex, so the members are those of that occurrence;
            // the composite takes the response before the names are joined from its shownAvatars
            // with the default ", " separator.
            NetworkPresenter.getEventMembers(card.event.id, card.event.instanceIndex, { SwitchConsumer(composite, card.event, 6).accept(it); names.text = composite.shownAvatars.joinToString { a -> a.name } }, showError)
            // Its pass's link: the info row (its spinner up meanwhile) and Join open it; an event without a pass shows neither.
            NetworkPresenter.getEventPass(card.event.id, { val info = EventInfoComposite(EventPost(it, card.event.id))
                // Built only once the pass loads; the spinner is hidden at once, the label added,
                // and only then is the row appended.
                val row = IconWithTextView(context).apply { hideSpinner(); addView(TextView(context).apply { setText(R.string.event_link) }) }.also(::addView)
                // A tap hands the info composite a fresh ViewComponent wrapping this row.
                row.setOnClickListener { SwitchConsumer(info, ViewComponent(row), 7).accept(ViewComponentModel()) }
                // Join is appended here as well, after the row; the empty failure lambda adds
                // nothing and reports nothing.
                button(R.string.join) { SwitchConsumer(LegacyButtonComponent(LegacyButtonModel()), info, 8).accept(LegacyButtonModel()) } }) {} }
        // The promo card of the post's space.
        addView(ComposeView(context).apply { setContent { PromoCard(MNSpaceScope(OwnableSpace(card.post.spaceId))) } })
        // Comments loads the post's comments into the rows under it; its pager is busy meanwhile.
        val pager = CommentPagerComponent(context)
        // Busy is set before the request goes out; success leads to onPageLoaded, failure reaches
        // the pager through a dispatching consumer.
        button(R.string.comments) { (pager.model as CommentPagerModel).isBusy = true
            // Each tap replaces the rows instead of appending: the list is cleared, then each
            // item's "body" entry is added as text, and a missing key becomes the string "null".
            NetworkPresenter.getDefaultComments(currentPost().id, { commentsAdapter.comments.run { clear(); it.items.forEach { c -> add((c as Map<*, *>)["body"].toString()) } }
                // Runs after the list is filled, so the rows it refreshes already hold the new
                // page.
                commentsAdapter.onPageLoaded(pager) }, DispatchingConsumer(pager, 18)) }
        // The first access here creates the lazy adapter, the same instance that onPageLoaded and
        // comment deletion use.
        addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = commentsAdapter })
        button(R.string.reply) { SwitchCallbackConsumer(this@PostDetailFragment, CommentReplyItem(null), 9).accept(null) }
        addView(text)
        // An @ in the comment looks up the members to mention.
        text.doAfterTextChanged { val q = it.toString().substringAfterLast('@', ""); if (q.isNotEmpty()) NetworkPresenter.searchMembers(q, app.deeplink.ActionConsumer(mentions, q, 2), mentions.onQueryFailed) }
        button(R.string.send) {
            // Set before the request; handleComment is where it clears.
            isCommentBusy = true
            // The comment text is read at the moment Send is tapped.
            NetworkPresenter.createComment(currentPost().id, text.text.toString(), MNConsumer { comment ->
                onCommentPosted(comment)
                // Each posted comment gets its own row appended at the bottom of the screen, below
                // the comment box and Send.
                list.addView(LinearLayout(context).apply {
                    // Passes a CommentModel of this comment, so the reply can target it rather
                    // than the post.
                    addView(Button(context).apply { setText(R.string.reply); setOnClickListener { SwitchCallbackConsumer(CommentModel(comment), this@PostDetailFragment, 8).accept(null) } })
                    // Inside the Button, parent is the comment's row, so that whole row is removed
                    // before the adapter is told.
                    addView(Button(context).apply { setText(R.string.delete); setOnClickListener { NetworkPresenter.deleteComment(currentPost().id, comment.id, { list.removeView(parent as View); ActionDispatcher(commentsAdapter, 15).run() }, CallbackConsumer(8)) } })
                })
            }, SwitchCallbackConsumer(this@PostDetailFragment, null, 7))
        }
        // Inserted at index 0 (the last argument of addView), so it sits at the top although built
        // last.
        addView(Button(context).apply {
            setText(R.string.more)
            setOnClickListener {
                // Rebuilt on every tap, so the conditional entries follow the card's current
                // fields; each pair is a label resource and its action, in menu order. Refresh on
                // an EventCard first fetches the event and refreshes only on success.
                val options = mutableListOf<Pair<Int, MNAction>>(R.string.copy_id to PostCardAction(card, 0), R.string.post_info_title to PostCardAction(card, 1),
                    R.string.move to PostCardAction(card, 11), R.string.refresh to MNAction { if (card is EventCard) NetworkPresenter.getEvent(card.postId, SwitchConsumer(card, MNAction { refresh(PostCardAction(card, 10)) }, 13), showError) else refresh(PostCardAction(card, 10)) },
                    R.string.button_save to MNAction { NetworkPresenter.savePost(card.postId, SwitchingConsumer(10, showError)) },
                    R.string.unsave to MNAction { NetworkPresenter.unsavePost(card.postId, SwitchingConsumer(12, showError)) },
                    R.string.cheer to MNAction { NetworkPresenter.cheer(card.postId, SwitchConsumer(CheerData(true), MNAction { showCheers(card) }, 16), showError) },
                    R.string.boost to MNAction { NetworkPresenter.boostPost(card.postId, ActionConsumer(5)) },
                    R.string.join to DeferredAction(MNSpaceScope(OwnableSpace(card.post.spaceId)), mutableStateOf(false), 17),
                    R.string.about to MNAction { app.consumers.SwitchCallbackConsumer(14).accept(card.post.owningSpaceTag) },
                    R.string.open_in_browser to MNAction { app.consumers.SwitchCallbackConsumer(25).accept(card.post.shareUrl) },
                    R.string.author to MNAction { app.consumers.SwitchCallbackConsumer(24).accept(PersonGutterModel(User(UserData(card.post.authorId, "", 0)))) })
                // Offered only when the card says the current user can edit; on success the card's
                // action runs before navigation continues.
                if (card.canCurrentUserEdit) options += R.string.delete_post to MNAction {
                    NetworkPresenter.deletePost(card.postId, { DispatchAction(card, 12).run(); FragmentNavigator.continueNavigation() }, SwitchingConsumer(11, showError))
                }
                // Offered only for a poll whose answers are public.
                if (card is PollCard && card.areAnswersPublic) options += R.string.answers to MNAction { PublicAnswerersFragment.create(card, 0).show() }
                // Event entries go after all others, so an event's menu ends with them; Event link
                // keeps the loading dialog up until the pass arrives.
                if (card is EventCard) options += listOf(R.string.add_to_calendar to ViewClickAction(card.event, 0),
                    R.string.share to ViewClickAction(EventAction(card), 23), R.string.message_attendees to PostCardAction(card, 12), R.string.message_going to DeferredAction(card, RsvpResponse.YES, 7),
                    R.string.edit_occurrence to PostCardAction(card, 8), R.string.edit_event to PostCardAction(card, 9),
                    R.string.settings_title to PostCardAction(card, 13), R.string.attendees to MNAction { RsvpMembersFragment.create(card.event.id).also { it.card = card }.show() }, R.string.delete_all_events to PostCardAction(card, 3), R.string.delete_event to DeferredAction(card, DeleteEventAction(card.event, SwitchAction(card, MNAction { FragmentNavigator.continueNavigation() }, 5)), 18),
                    R.string.event_link to MNAction { LoadingDialog.showDark(); NetworkPresenter.getEventPass(card.event.id, { LoadingDialog.close(); ViewClickAction(it, 2).run() }, app.actions4.SwitchConsumer(3)) })
                // Labels are made in the same order as options, so the tapped index i runs the
                // action at that same index.
                AlertDialog.Builder(context).setItems(options.map { context.getString(it.first) }.toTypedArray()) { _, i -> options[i].second.run() }.show()
            }
        }, 0)
    }

    // An event's post loads anew with the screen.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireArguments().getSerializable("post_card") as? EventCard)?.let { NetworkPresenter.getEvent(it.postId, CallbackDispatcher2(it, 15)) { e -> Timber.w(e.message) } }
    }

    // The post's cheers, counted in a toast that says whether the member's own is among them.
    private fun showCheers(card: PostCard) = NetworkPresenter.getCheers(card.postId,
        SwitchConsumer(PostCard.CheerLoader(card.postId), MNConsumer<Any?> { it as List<*>
            // The response is cast to a list: its size is the count shown, and whether any entry
            // passes the dispatcher's predicate picks between the two strings.
            ToastUtil.showDefault(MBApplication.instance.getString(if (it.any(LambdaDispatcher(9) as (Any?) -> Boolean)) R.string.cheers_count_yours else R.string.cheers_count, it.size)) }, 17), showError)

    companion object {
        @JvmStatic
        fun create(card: PostCard, scrollToCommentId: Long?, instanceIndex: Int?) = PostDetailFragment().apply {
            // Null scroll target or instance index is stored as null; the card must be
            // Serializable for the bundle, since getSerializable reads it back.
            arguments = bundleOf("post_card" to card, "scroll_to_comment_id" to scrollToCommentId, "instance_index" to instanceIndex)
        }
    }

    /**
     * True from Send until handleComment runs.
     */
    var isCommentBusy = false
    // The comment the composer replies to, or the post.
    var replyTarget: Any? = null
        /**
         * Changed only through replyToComment and replyToPost.
         */
        private set

    /**
     * Takes any object; handleEditorCancel treats only a Comment as a reply to a comment.
     */
    fun replyToComment(comment: Any?) {
        replyTarget = comment
    }

    /**
     * Stores the card's post, read anew from the arguments, not the card itself.
     */
    fun replyToPost() {
        replyTarget = currentPost()
    }

    // Draws the post again.
    fun refreshView() {
        // invalidate only redraws the view; it neither re-measures nor rebuilds the sections.
        view?.invalidate()
    }

    fun refresh(onDone: MNAction) = ChatFragmentAction(this, onDone, 7).run()

    // The comments posted while the screen is open; a posted comment frees the composer.
    val comments = mutableListOf<Comment>()

    fun handleComment(comment: Comment) {
        // No duplicate check: the same comment handled twice is listed twice.
        comments += comment
        isCommentBusy = false
    }

    fun onCommentPosted(comment: Comment) = ChatFragmentAction(this, comment, 8).run()

    // A tap on a comment's action bar replies to that comment.
    val touchHandler = MNConsumer<Comment> { replyToComment(it) }
    /**
     * Lazy, so the adapter is made on first use and gets this fragment as owner before any row
     * binds.
     */
    val commentsAdapter by lazy { PostCommentsAdapter(mutableListOf()).also { it.fragment = this } }

    // Cancelling the editor while replying to a comment goes back to replying to the post; true when it did.
    fun handleEditorCancel(value: Any?): Boolean {
        // Example: target a Comment, cancel, and the target becomes the post and true returns; a
        // post or null target returns false and stays unchanged.
        val replyingToComment = replyTarget is Comment
        if (replyingToComment) replyToPost()
        return replyingToComment
    }

    override val backResponder = DelegatingCallback(this, 9)
}
