/*
 * Runs one step for a feed post card, chosen by caseIndex: copying the post id, showing info or
 * notice text, moving the post, or deleting, configuring, messaging and editing an event. Cases
 * 11, 12 and the default create further PostCardAction instances with other indices and hand them
 * to a dialog or run them at once, which chains the indices: 11 leads to 2, 12 leads to 6 or 7,
 * and the default leads to 4 or 5. Cases 3 through 9, 12 and the default cast the card to
 * EventCard, so they need an event card.
 */
package app.actions4

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.content.posts.moving.fragments.MovePostFragment
import com.syrino.android.features.events.screens.EventDeletePopup
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.webui.WebUiLauncher
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.utils.DialogUtil

import app.actions.IndexedAction

import java.io.Serializable

import timber.log.Timber

class PostCardAction(val card: PostCard, val caseIndex: Int) :
    MNAction, Serializable {
    override fun runThrows() {
        when (caseIndex) {

            0 -> {
                // The clipboard gets the numeric post id as text, and the toast after it names the
                // post type in its message.
                AppUtil.setClipboardText(card.postId.toString(), showToast = false)
                ToastUtil.showSuccess(
                    MNString.fromStringRes(
                        R.string.post_id_copied,
                        card.postTypeFriendly
                    )
                )
            }

            1 -> {
                // This is a plain information dialog whose single gutter button only shows a title
                // and carries no action.
                val builder = SmallDialogBuilder()
                builder.withTitle(R.string.post_info_title)
                builder.withSubtitle(MNString.fromStringRes(R.string.post_info_message, card.postTypeFriendly))
                builder.withGutter(ActionWithTitle(R.string.got_it))
                builder.show()
            }

            // Case 11's Move button also reaches this branch, through PostCardAction(card, 2).
            2 -> MovePostFragment.createForPost(card).show()

            3 -> {
                Timber.d("Delete All Events Selected")
                EventDeletePopup.create(card as EventCard).show()
            }

            4 -> {
                Timber.d("[EVENT] Settings (SINGLE) Selected (${(card as EventCard).event.instanceIndex})")
                // A recurring event opens the settings for this one instance, and a non-recurring
                // event opens the settings for the whole event.
                if (card.event.isRecurring) WebUiLauncher.show(WebUiNavigator.inNetwork()
                    .eventInstanceSettings(card.event))
                else WebUiLauncher.show(WebUiNavigator.inNetwork().eventSettings(card.event))
            }

            5 -> {
                Timber.d("[EVENT] Settings (ALL INSTANCES) Selected")
                WebUiLauncher.show(WebUiNavigator.inNetwork().eventSettings((card as EventCard).event))
            }

            6 -> {
                Timber.d("[EVENT] Send Message (SINGLE) Selected (${(card as EventCard).event.instanceIndex})")
                // The true argument sets this call apart from case 7, which calls create with the
                // card alone; the log messages call the two cases SINGLE and ALL INSTANCES.
                EventMessageAllPopup.create(card, true).show()
            }

            7 -> {
                Timber.d("[EVENT] Send Message (ALL INSTANCES) Selected")
                EventMessageAllPopup.create(card as EventCard).show()
            }

            8 -> WebUiLauncher.show(WebUiNavigator.inNetwork().editEventInstance(card as EventCard))
            9 -> WebUiLauncher.show(WebUiNavigator.inNetwork().editEvent(card as EventCard))

            10 -> ToastUtil.showNeutral(
                MNString.fromStringRes(
                    R.string.post_notice,
                    card.postTypeFriendly
                )
            )

            11 -> {
                val builder = SmallDialogBuilder()
                builder.withTitle(
                    MNString.fromStringRes(
                        R.string.move_post_title,
                        card.postTypeFriendly
                    )
                )
                builder.withSubtitle(
                    MNString.fromStringRes(
                        R.string.move_post_message,
                        card.postTypePluralFriendly
                    )
                )
                // Cancel carries IndexedAction(14). Move carries PostCardAction(card, 2), so
                // picking it runs case 2 and opens MovePostFragment.
                builder.withGutters(
                    ActionWithTitle(R.string.cancel, IndexedAction(14)),
                    ActionWithTitle(R.string.move, PostCardAction(card, 2))
                )
                builder.show()
            }
            12 -> {
                // A recurring event shows a dialog that picks between messaging one instance (case
                // 6) and all instances (case 7), and a non-recurring event runs case 6 at once.
                val singleRunner = PostCardAction(card, 6)
                if ((card as EventCard).event.isRecurring) DialogUtil.showSingleVsAllInstanceDialog(
                    5,
                    true,
                    singleRunner,
                    PostCardAction(card, 7)
                ) else singleRunner.run()
            }
            else -> {
                // Any caseIndex outside 0 to 12, negatives included, ends up here. It follows the
                // same pattern as case 12 but for settings: a recurring event gets a choice
                // between case 4 and case 5, and any other event runs case 4 directly.
                val singleRunner = PostCardAction(card, 4)
                if ((card as EventCard).event.isRecurring) DialogUtil.showSingleVsAllInstanceDialog(
                    6,
                    true,
                    singleRunner,
                    PostCardAction(card, 5)
                ) else singleRunner.run()
            }
        }
    }
}
